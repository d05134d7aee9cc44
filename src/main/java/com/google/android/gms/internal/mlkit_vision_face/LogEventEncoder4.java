/*
 * Turns an oOOOOo0O into a flat log-event record written through a Firebase ObjectEncoderContext.
 * When the class is initialized, it builds one FieldDescriptor per record field, pairing a field
 * name with a numeric tag attached as a property through FieldConfigBuilder. encode casts its two
 * arguments and adds every descriptor exactly once, in declaration order. Six values come from
 * getters on the object, and every other field is passed null. Across calls the only shared data
 * is the set of static final descriptor references, assigned during class initialization.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Stateless ObjectEncoder that writes one oOOOOo0O as a log event with 66 named, tagged
 * fields. It has no instance fields, so a single shared INSTANCE holds no per-call state. Every
 * descriptor is a static final assigned exactly once during class initialization.
 */
final class LogEventEncoder4 implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance is created before the static
     * block below assigns the descriptors. That is harmless because the private constructor reads
     * none of them, and encode reads them only when it is called.
     */
    static final LogEventEncoder4 INSTANCE = new LogEventEncoder4();
    /**
     * The static block assigns descriptors, and encode adds them, in this same declaration order,
     * which keeps the three lists easy to check against each other. Tags do not follow this order.
     * All 66 tags are distinct and run from 1 to 69, with 38, 41 and 43 unused. A new descriptor
     * needs a tag outside the used set, or two fields would share one identity.
     */
    private static final FieldDescriptor systemInfoField;
    private static final FieldDescriptor eventNameField;
    private static final FieldDescriptor isThickClientField;
    private static final FieldDescriptor clientTypeField;
    /**
     * Declaration order and tag order diverge from this group on: this descriptor has tag 3, yet
     * it sits after clientType with tag 61.
     */
    private static final FieldDescriptor modelDownloadLogEventField;
    private static final FieldDescriptor customModelLoadLogEventField;
    private static final FieldDescriptor customModelInferenceLogEventField;
    private static final FieldDescriptor customModelCreateLogEventField;
    /**
     * This is one of three event descriptors that encode fills from the object, together with
     * onDeviceFaceLoadLogEventField and aggregatedOnDeviceFaceDetectionLogEventField. Every other
     * event descriptor is written as null.
     */
    private static final FieldDescriptor onDeviceFaceDetectionLogEventField;
    private static final FieldDescriptor onDeviceFaceLoadLogEventField;
    private static final FieldDescriptor onDeviceTextDetectionLogEventField;
    private static final FieldDescriptor onDeviceBarcodeDetectionLogEventField;
    private static final FieldDescriptor onDeviceBarcodeLoadLogEventField;
    private static final FieldDescriptor onDeviceImageLabelCreateLogEventField;
    private static final FieldDescriptor onDeviceImageLabelLoadLogEventField;
    private static final FieldDescriptor onDeviceImageLabelDetectionLogEventField;
    private static final FieldDescriptor onDeviceObjectCreateLogEventField;
    private static final FieldDescriptor onDeviceObjectLoadLogEventField;
    private static final FieldDescriptor onDeviceObjectInferenceLogEventField;
    private static final FieldDescriptor onDevicePoseDetectionLogEventField;
    private static final FieldDescriptor onDeviceSegmentationLogEventField;
    private static final FieldDescriptor onDeviceSmartReplyLogEventField;
    private static final FieldDescriptor onDeviceLanguageIdentificationLogEventField;
    private static final FieldDescriptor onDeviceTranslationLogEventField;
    /**
     * The ten cloud descriptors are the longest run in this list whose tags are consecutive and
     * follow declaration order, 8 through 17.
     */
    private static final FieldDescriptor cloudFaceDetectionLogEventField;
    private static final FieldDescriptor cloudCropHintDetectionLogEventField;
    private static final FieldDescriptor cloudDocumentTextDetectionLogEventField;
    private static final FieldDescriptor cloudImagePropertiesDetectionLogEventField;
    private static final FieldDescriptor cloudImageLabelDetectionLogEventField;
    private static final FieldDescriptor cloudLandmarkDetectionLogEventField;
    private static final FieldDescriptor cloudLogoDetectionLogEventField;
    private static final FieldDescriptor cloudSafeSearchDetectionLogEventField;
    private static final FieldDescriptor cloudTextDetectionLogEventField;
    private static final FieldDescriptor cloudWebSearchDetectionLogEventField;
    private static final FieldDescriptor automlImageLabelingCreateLogEventField;
    private static final FieldDescriptor automlImageLabelingLoadLogEventField;
    private static final FieldDescriptor automlImageLabelingInferenceLogEventField;
    /**
     * This descriptor and the next take tags 39 and 40. Tag 38 is skipped, and no descriptor in
     * the record uses it.
     */
    private static final FieldDescriptor isModelDownloadedLogEventField;
    private static final FieldDescriptor deleteModelLogEventField;
    /**
     * In the nine aggregated descriptors, the first seven take tags 30 through 36 and the last two
     * jump to 46 and 47. Tag 37 between them already belongs to isThickClient.
     */
    private static final FieldDescriptor aggregatedAutomlImageLabelingInferenceLogEventField;
    private static final FieldDescriptor aggregatedCustomModelInferenceLogEventField;
    private static final FieldDescriptor aggregatedOnDeviceFaceDetectionLogEventField;
    private static final FieldDescriptor aggregatedOnDeviceBarcodeDetectionLogEventField;
    private static final FieldDescriptor aggregatedOnDeviceImageLabelDetectionLogEventField;
    private static final FieldDescriptor aggregatedOnDeviceObjectInferenceLogEventField;
    private static final FieldDescriptor aggregatedOnDeviceTextDetectionLogEventField;
    private static final FieldDescriptor aggregatedOnDevicePoseDetectionLogEventField;
    private static final FieldDescriptor aggregatedOnDeviceSegmentationLogEventField;
    /**
     * This descriptor holds the highest tag in the record, 69, even though it is declared in the
     * middle of the list. The largest tag therefore cannot be read off the last declaration.
     */
    private static final FieldDescriptor pipelineAccelerationInferenceEventsField;
    private static final FieldDescriptor remoteConfigLogEventField;
    private static final FieldDescriptor inputImageConstructionLogEventField;
    private static final FieldDescriptor leakedHandleEventField;
    private static final FieldDescriptor cameraSourceLogEventField;
    private static final FieldDescriptor imageLabelOptionalModuleLogEventField;
    private static final FieldDescriptor languageIdentificationOptionalModuleLogEventField;
    private static final FieldDescriptor faceDetectionOptionalModuleLogEventField;
    private static final FieldDescriptor nlClassifierOptionalModuleLogEventField;
    private static final FieldDescriptor nlClassifierClientLibraryLogEventField;
    private static final FieldDescriptor accelerationAllowlistLogEventField;
    private static final FieldDescriptor toxicityDetectionCreateEventField;
    private static final FieldDescriptor toxicityDetectionLoadEventField;
    private static final FieldDescriptor toxicityDetectionInferenceEventField;
    private static final FieldDescriptor barcodeDetectionOptionalModuleLogEventField;
    private static final FieldDescriptor customImageLabelOptionalModuleLogEventField;
    private static final FieldDescriptor codeScannerScanApiEventField;
    private static final FieldDescriptor codeScannerOptionalModuleEventField;

    /**
     * Private, so callers obtain this encoder only through INSTANCE.
     */
    private LogEventEncoder4() {
    }

    static {
        // Every field is built with the same five steps: start a FieldDescriptor.Builder with the
        // field name, make a new FieldConfigBuilder, set its tag, attach the built config as a
        // property, then build and store the descriptor. The name string and the tag are
        // independent values. Changing one does not change the other, so both must stay consistent
        // with whatever reads the encoded record.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("systemInfo");
        // A fresh FieldConfigBuilder is created for every field instead of being reused, so the
        // tag set for one descriptor cannot carry over into the next.
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        systemInfoField = builder.build();
        builder = FieldDescriptor.builder("eventName");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(2);
        builder.withProperty(fieldBuilder.build());
        eventNameField = builder.build();
        // isThickClient is built third but carries tag 37. Its position in this block has no
        // bearing on its tag.
        builder = FieldDescriptor.builder("isThickClient");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(37);
        builder.withProperty(fieldBuilder.build());
        isThickClientField = builder.build();
        // clientType is built fourth with tag 61, so a reader that matches by tag finds it
        // regardless of where it sits here.
        builder = FieldDescriptor.builder("clientType");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(61);
        builder.withProperty(fieldBuilder.build());
        clientTypeField = builder.build();
        // The four model descriptors from here take tags 3, 20, 4 and 29 in that build order. For
        // example, customModelLoadLogEvent (20) is built before customModelInferenceLogEvent (4).
        builder = FieldDescriptor.builder("modelDownloadLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(3);
        builder.withProperty(fieldBuilder.build());
        modelDownloadLogEventField = builder.build();
        builder = FieldDescriptor.builder("customModelLoadLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(20);
        builder.withProperty(fieldBuilder.build());
        customModelLoadLogEventField = builder.build();
        builder = FieldDescriptor.builder("customModelInferenceLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(4);
        builder.withProperty(fieldBuilder.build());
        customModelInferenceLogEventField = builder.build();
        builder = FieldDescriptor.builder("customModelCreateLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(29);
        builder.withProperty(fieldBuilder.build());
        customModelCreateLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(5);
        builder.withProperty(fieldBuilder.build());
        onDeviceFaceDetectionLogEventField = builder.build();
        // onDeviceFaceLoadLogEvent follows onDeviceFaceDetectionLogEvent in the list, but its tag
        // is 59, not a neighbour of 5.
        builder = FieldDescriptor.builder("onDeviceFaceLoadLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(59);
        builder.withProperty(fieldBuilder.build());
        onDeviceFaceLoadLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(6);
        builder.withProperty(fieldBuilder.build());
        onDeviceTextDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(7);
        builder.withProperty(fieldBuilder.build());
        onDeviceBarcodeDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceBarcodeLoadLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(58);
        builder.withProperty(fieldBuilder.build());
        onDeviceBarcodeLoadLogEventField = builder.build();
        // The three image-label descriptors from here take tags 48, 49 and 18. The detection one,
        // built last, has the smallest tag.
        builder = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(48);
        builder.withProperty(fieldBuilder.build());
        onDeviceImageLabelCreateLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(49);
        builder.withProperty(fieldBuilder.build());
        onDeviceImageLabelLoadLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(18);
        builder.withProperty(fieldBuilder.build());
        onDeviceImageLabelDetectionLogEventField = builder.build();
        // The three object descriptors take the consecutive tags 26, 27 and 28, in build order.
        builder = FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(26);
        builder.withProperty(fieldBuilder.build());
        onDeviceObjectCreateLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(27);
        builder.withProperty(fieldBuilder.build());
        onDeviceObjectLoadLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(28);
        builder.withProperty(fieldBuilder.build());
        onDeviceObjectInferenceLogEventField = builder.build();
        // Pose and segmentation take 44 and 45, and their aggregated counterparts further down
        // take 46 and 47.
        builder = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(44);
        builder.withProperty(fieldBuilder.build());
        onDevicePoseDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(45);
        builder.withProperty(fieldBuilder.build());
        onDeviceSegmentationLogEventField = builder.build();
        // Smart reply, language identification and translation take 19, 21 and 22. Tag 20 between
        // them belongs to customModelLoadLogEvent, built earlier.
        builder = FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(19);
        builder.withProperty(fieldBuilder.build());
        onDeviceSmartReplyLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(21);
        builder.withProperty(fieldBuilder.build());
        onDeviceLanguageIdentificationLogEventField = builder.build();
        builder = FieldDescriptor.builder("onDeviceTranslationLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(22);
        builder.withProperty(fieldBuilder.build());
        onDeviceTranslationLogEventField = builder.build();
        // Cloud descriptors take consecutive tags from 8 here to 17 for
        // cloudWebSearchDetectionLogEvent, one per field.
        builder = FieldDescriptor.builder("cloudFaceDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(8);
        builder.withProperty(fieldBuilder.build());
        cloudFaceDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(9);
        builder.withProperty(fieldBuilder.build());
        cloudCropHintDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(10);
        builder.withProperty(fieldBuilder.build());
        cloudDocumentTextDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(11);
        builder.withProperty(fieldBuilder.build());
        cloudImagePropertiesDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(12);
        builder.withProperty(fieldBuilder.build());
        cloudImageLabelDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(13);
        builder.withProperty(fieldBuilder.build());
        cloudLandmarkDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("cloudLogoDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(14);
        builder.withProperty(fieldBuilder.build());
        cloudLogoDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(15);
        builder.withProperty(fieldBuilder.build());
        cloudSafeSearchDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("cloudTextDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(16);
        builder.withProperty(fieldBuilder.build());
        cloudTextDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(17);
        builder.withProperty(fieldBuilder.build());
        cloudWebSearchDetectionLogEventField = builder.build();
        // The three automl descriptors take the consecutive tags 23, 24 and 25.
        builder = FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(23);
        builder.withProperty(fieldBuilder.build());
        automlImageLabelingCreateLogEventField = builder.build();
        builder = FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(24);
        builder.withProperty(fieldBuilder.build());
        automlImageLabelingLoadLogEventField = builder.build();
        builder = FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(25);
        builder.withProperty(fieldBuilder.build());
        automlImageLabelingInferenceLogEventField = builder.build();
        builder = FieldDescriptor.builder("isModelDownloadedLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(39);
        builder.withProperty(fieldBuilder.build());
        isModelDownloadedLogEventField = builder.build();
        builder = FieldDescriptor.builder("deleteModelLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(40);
        builder.withProperty(fieldBuilder.build());
        deleteModelLogEventField = builder.build();
        // Aggregated descriptors run from tag 30 here to 36 for the text-detection one, then
        // continue at 46 further down.
        builder = FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(30);
        builder.withProperty(fieldBuilder.build());
        aggregatedAutomlImageLabelingInferenceLogEventField = builder.build();
        builder = FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(31);
        builder.withProperty(fieldBuilder.build());
        aggregatedCustomModelInferenceLogEventField = builder.build();
        builder = FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(32);
        builder.withProperty(fieldBuilder.build());
        aggregatedOnDeviceFaceDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(33);
        builder.withProperty(fieldBuilder.build());
        aggregatedOnDeviceBarcodeDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(34);
        builder.withProperty(fieldBuilder.build());
        aggregatedOnDeviceImageLabelDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(35);
        builder.withProperty(fieldBuilder.build());
        aggregatedOnDeviceObjectInferenceLogEventField = builder.build();
        builder = FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(36);
        builder.withProperty(fieldBuilder.build());
        aggregatedOnDeviceTextDetectionLogEventField = builder.build();
        // After tag 36 above, the aggregated sequence resumes at 46 here and ends at 47 with the
        // next descriptor.
        builder = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(46);
        builder.withProperty(fieldBuilder.build());
        aggregatedOnDevicePoseDetectionLogEventField = builder.build();
        builder = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(47);
        builder.withProperty(fieldBuilder.build());
        aggregatedOnDeviceSegmentationLogEventField = builder.build();
        // This descriptor takes tag 69, the largest in the record, even though it is built in the
        // middle of the block.
        builder = FieldDescriptor.builder("pipelineAccelerationInferenceEvents");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(69);
        builder.withProperty(fieldBuilder.build());
        pipelineAccelerationInferenceEventsField = builder.build();
        // remoteConfigLogEvent takes 42, between the unused tags 41 and 43.
        builder = FieldDescriptor.builder("remoteConfigLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(42);
        builder.withProperty(fieldBuilder.build());
        remoteConfigLogEventField = builder.build();
        // The next five descriptors take the consecutive tags 50 through 54.
        builder = FieldDescriptor.builder("inputImageConstructionLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(50);
        builder.withProperty(fieldBuilder.build());
        inputImageConstructionLogEventField = builder.build();
        builder = FieldDescriptor.builder("leakedHandleEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(51);
        builder.withProperty(fieldBuilder.build());
        leakedHandleEventField = builder.build();
        builder = FieldDescriptor.builder("cameraSourceLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(52);
        builder.withProperty(fieldBuilder.build());
        cameraSourceLogEventField = builder.build();
        builder = FieldDescriptor.builder("imageLabelOptionalModuleLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(53);
        builder.withProperty(fieldBuilder.build());
        imageLabelOptionalModuleLogEventField = builder.build();
        builder = FieldDescriptor.builder("languageIdentificationOptionalModuleLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(54);
        builder.withProperty(fieldBuilder.build());
        languageIdentificationOptionalModuleLogEventField = builder.build();
        // faceDetectionOptionalModuleLogEvent takes 60, out of step with its neighbours 54 and 55.
        builder = FieldDescriptor.builder("faceDetectionOptionalModuleLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(60);
        builder.withProperty(fieldBuilder.build());
        faceDetectionOptionalModuleLogEventField = builder.build();
        // The two nlClassifier descriptors and accelerationAllowlistLogEvent take 55, 56 and 57.
        builder = FieldDescriptor.builder("nlClassifierOptionalModuleLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(55);
        builder.withProperty(fieldBuilder.build());
        nlClassifierOptionalModuleLogEventField = builder.build();
        builder = FieldDescriptor.builder("nlClassifierClientLibraryLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(56);
        builder.withProperty(fieldBuilder.build());
        nlClassifierClientLibraryLogEventField = builder.build();
        builder = FieldDescriptor.builder("accelerationAllowlistLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(57);
        builder.withProperty(fieldBuilder.build());
        accelerationAllowlistLogEventField = builder.build();
        // The three toxicity descriptors take the consecutive tags 62, 63 and 64.
        builder = FieldDescriptor.builder("toxicityDetectionCreateEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(62);
        builder.withProperty(fieldBuilder.build());
        toxicityDetectionCreateEventField = builder.build();
        builder = FieldDescriptor.builder("toxicityDetectionLoadEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(63);
        builder.withProperty(fieldBuilder.build());
        toxicityDetectionLoadEventField = builder.build();
        builder = FieldDescriptor.builder("toxicityDetectionInferenceEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(64);
        builder.withProperty(fieldBuilder.build());
        toxicityDetectionInferenceEventField = builder.build();
        // The last four descriptors take the consecutive tags 65 through 68.
        builder = FieldDescriptor.builder("barcodeDetectionOptionalModuleLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(65);
        builder.withProperty(fieldBuilder.build());
        barcodeDetectionOptionalModuleLogEventField = builder.build();
        builder = FieldDescriptor.builder("customImageLabelOptionalModuleLogEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(66);
        builder.withProperty(fieldBuilder.build());
        customImageLabelOptionalModuleLogEventField = builder.build();
        builder = FieldDescriptor.builder("codeScannerScanApiEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(67);
        builder.withProperty(fieldBuilder.build());
        codeScannerScanApiEventField = builder.build();
        // This is the last descriptor built. After this assignment all 66 static finals hold a
        // value, which Java requires before the static block can complete.
        builder = FieldDescriptor.builder("codeScannerOptionalModuleEvent");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(68);
        builder.withProperty(fieldBuilder.build());
        codeScannerOptionalModuleEventField = builder.build();
    }

    /**
     * The arguments arrive as Object and are cast here, so anything other than an oOOOOo0O and an
     * ObjectEncoderContext fails with ClassCastException before any field is added. An IOException
     * from any add call stops encoding at that field and propagates to the caller.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A null obj passes this cast but throws NullPointerException at the first getter call
        // below, before any field is added.
        oOOOOo0O faceDetectorConfig = (oOOOOo0O) obj;
        // A null context also passes the cast. Java evaluates the arguments before checking the
        // target, so OooO0o() still runs before the first add throws NullPointerException.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // systemInfo (tag 1) is filled from OooO0o(). This is the first of the six fields
        // that carry config data.
        objectEncoderContext.add(systemInfoField, faceDetectorConfig.OooO0o());
        // eventName (tag 2) is filled from OooO0OO(). The pairing between getter and field
        // exists only in this line, so swapping two getters here would silently move values
        // between fields.
        objectEncoderContext.add(eventNameField, faceDetectorConfig.OooO0OO());
        // Null is passed explicitly instead of skipping the call, so each descriptor is visited
        // once per encode. Whether a null produces any output is up to the context.
        objectEncoderContext.add(isThickClientField, null);
        // clientType (tag 61) is filled from OooO0O0().
        objectEncoderContext.add(clientTypeField, faceDetectorConfig.OooO0O0());
        // The four model fields, tags 3, 20, 4 and 29, receive null on every call.
        objectEncoderContext.add(modelDownloadLogEventField, null);
        objectEncoderContext.add(customModelLoadLogEventField, null);
        // The call order here matches declaration order, not tag order, so this tag-4 field is
        // added after the tag-20 field above.
        objectEncoderContext.add(customModelInferenceLogEventField, null);
        objectEncoderContext.add(customModelCreateLogEventField, null);
        // onDeviceFaceDetectionLogEvent (tag 5) is filled from OooO0Oo().
        objectEncoderContext.add(onDeviceFaceDetectionLogEventField, faceDetectorConfig.OooO0Oo());
        // onDeviceFaceLoadLogEvent (tag 59) is filled from OooO0o0().
        objectEncoderContext.add(onDeviceFaceLoadLogEventField, faceDetectorConfig.OooO0o0());
        // From here to the cloud block, each of the 14 on-device fields gets null. Only the two
        // face fields just above carry values.
        objectEncoderContext.add(onDeviceTextDetectionLogEventField, null);
        objectEncoderContext.add(onDeviceBarcodeDetectionLogEventField, null);
        objectEncoderContext.add(onDeviceBarcodeLoadLogEventField, null);
        objectEncoderContext.add(onDeviceImageLabelCreateLogEventField, null);
        objectEncoderContext.add(onDeviceImageLabelLoadLogEventField, null);
        objectEncoderContext.add(onDeviceImageLabelDetectionLogEventField, null);
        // Object create, load and inference (tags 26 to 28) are added together, in the order they
        // were built.
        objectEncoderContext.add(onDeviceObjectCreateLogEventField, null);
        objectEncoderContext.add(onDeviceObjectLoadLogEventField, null);
        objectEncoderContext.add(onDeviceObjectInferenceLogEventField, null);
        // Pose and segmentation (tags 44 and 45) receive null, as do their aggregated forms
        // further down.
        objectEncoderContext.add(onDevicePoseDetectionLogEventField, null);
        objectEncoderContext.add(onDeviceSegmentationLogEventField, null);
        objectEncoderContext.add(onDeviceSmartReplyLogEventField, null);
        objectEncoderContext.add(onDeviceLanguageIdentificationLogEventField, null);
        objectEncoderContext.add(onDeviceTranslationLogEventField, null);
        // The ten cloud fields, tags 8 through 17, receive no values from the object in this
        // encoder.
        objectEncoderContext.add(cloudFaceDetectionLogEventField, null);
        objectEncoderContext.add(cloudCropHintDetectionLogEventField, null);
        objectEncoderContext.add(cloudDocumentTextDetectionLogEventField, null);
        objectEncoderContext.add(cloudImagePropertiesDetectionLogEventField, null);
        objectEncoderContext.add(cloudImageLabelDetectionLogEventField, null);
        objectEncoderContext.add(cloudLandmarkDetectionLogEventField, null);
        objectEncoderContext.add(cloudLogoDetectionLogEventField, null);
        objectEncoderContext.add(cloudSafeSearchDetectionLogEventField, null);
        objectEncoderContext.add(cloudTextDetectionLogEventField, null);
        objectEncoderContext.add(cloudWebSearchDetectionLogEventField, null);
        // The three automl fields and the two model-management fields after them are always null
        // here.
        objectEncoderContext.add(automlImageLabelingCreateLogEventField, null);
        objectEncoderContext.add(automlImageLabelingLoadLogEventField, null);
        objectEncoderContext.add(automlImageLabelingInferenceLogEventField, null);
        objectEncoderContext.add(isModelDownloadedLogEventField, null);
        objectEncoderContext.add(deleteModelLogEventField, null);
        // These first two aggregated fields, tags 30 and 31, are added before the one aggregated
        // field that carries a value.
        objectEncoderContext.add(aggregatedAutomlImageLabelingInferenceLogEventField, null);
        objectEncoderContext.add(aggregatedCustomModelInferenceLogEventField, null);
        // Of the nine aggregated fields, only the face-detection one (tag 32) gets a value here,
        // taken from OooO00o(). The other eight are always null.
        objectEncoderContext.add(aggregatedOnDeviceFaceDetectionLogEventField, faceDetectorConfig.OooO00o());
        // The six aggregated fields from here on, tags 33 to 36 and then 46 and 47, are null on
        // every call.
        objectEncoderContext.add(aggregatedOnDeviceBarcodeDetectionLogEventField, null);
        objectEncoderContext.add(aggregatedOnDeviceImageLabelDetectionLogEventField, null);
        objectEncoderContext.add(aggregatedOnDeviceObjectInferenceLogEventField, null);
        objectEncoderContext.add(aggregatedOnDeviceTextDetectionLogEventField, null);
        objectEncoderContext.add(aggregatedOnDevicePoseDetectionLogEventField, null);
        objectEncoderContext.add(aggregatedOnDeviceSegmentationLogEventField, null);
        // Each of the last 18 calls passes null, so none of these fields ever receives data from
        // oOOOOo0O.
        objectEncoderContext.add(pipelineAccelerationInferenceEventsField, null);
        objectEncoderContext.add(remoteConfigLogEventField, null);
        // Tags 50 through 54 are added in sequence here, matching their build order.
        objectEncoderContext.add(inputImageConstructionLogEventField, null);
        objectEncoderContext.add(leakedHandleEventField, null);
        objectEncoderContext.add(cameraSourceLogEventField, null);
        objectEncoderContext.add(imageLabelOptionalModuleLogEventField, null);
        objectEncoderContext.add(languageIdentificationOptionalModuleLogEventField, null);
        // faceDetectionOptionalModuleLogEvent (tag 60) is null here, unlike the face-detection
        // fields filled above.
        objectEncoderContext.add(faceDetectionOptionalModuleLogEventField, null);
        objectEncoderContext.add(nlClassifierOptionalModuleLogEventField, null);
        objectEncoderContext.add(nlClassifierClientLibraryLogEventField, null);
        objectEncoderContext.add(accelerationAllowlistLogEventField, null);
        // The three toxicity fields, tags 62 to 64, are added consecutively and always as null.
        objectEncoderContext.add(toxicityDetectionCreateEventField, null);
        objectEncoderContext.add(toxicityDetectionLoadEventField, null);
        objectEncoderContext.add(toxicityDetectionInferenceEventField, null);
        // The remaining four adds cover tags 65 through 68 in ascending order, the same order in
        // which they were built.
        objectEncoderContext.add(barcodeDetectionOptionalModuleLogEventField, null);
        objectEncoderContext.add(customImageLabelOptionalModuleLogEventField, null);
        objectEncoderContext.add(codeScannerScanApiEventField, null);
        // This is the last add. The method makes no further calls on the context and returns
        // nothing, so the encoded fields exist only in the context.
        objectEncoderContext.add(codeScannerOptionalModuleEventField, null);
    }
}
