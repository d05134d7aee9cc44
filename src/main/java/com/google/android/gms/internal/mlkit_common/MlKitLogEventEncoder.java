/*
 * Serializes a ModelInfoHolder log event through the Firebase encoders ObjectEncoder interface as
 * a record of 66 named fields. A static initializer builds one FieldDescriptor per field, and each
 * descriptor carries a distinct numeric tag set through a FieldConfigBuilder. On each call, encode
 * adds every descriptor once to the supplied ObjectEncoderContext, in declaration order. Six
 * fields take values from ModelInfoHolder getters and the other sixty are added as null. The class
 * keeps no instance state, so the single shared INSTANCE serves every call and all lasting data is
 * the static, final descriptor set.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Has no instance fields. encode reads only the static descriptors and its two arguments, so one
 * object can be reused for any number of events.
 */
final class MlKitLogEventEncoder implements ObjectEncoder {
    /**
     * The only instance, created when the class loads. The constructor is private, so callers must
     * use this object instead of building their own.
     */
    static final MlKitLogEventEncoder INSTANCE = new MlKitLogEventEncoder();
    /**
     * Every descriptor field below is assigned exactly once in the static block, and encode passes
     * each one to context.add exactly once per call. A new field therefore needs a declaration, a
     * builder block and an add, or it will not be encoded.
     */
    private static final FieldDescriptor systemInfoDescriptor;
    private static final FieldDescriptor eventNameDescriptor;
    private static final FieldDescriptor isThickClientDescriptor;
    private static final FieldDescriptor clientTypeDescriptor;
    private static final FieldDescriptor modelDownloadLogEventDescriptor;
    private static final FieldDescriptor customModelLoadLogEventDescriptor;
    private static final FieldDescriptor customModelInferenceLogEventDescriptor;
    /**
     * Declaration order here matches the static block and encode, but tags do not follow it. For
     * example, this field gets tag 20 while the fields on either side get 3 and 4.
     */
    private static final FieldDescriptor customModelCreateLogEventDescriptor;
    private static final FieldDescriptor onDeviceFaceDetectionLogEventDescriptor;
    private static final FieldDescriptor onDeviceFaceLoadLogEventDescriptor;
    private static final FieldDescriptor onDeviceTextDetectionLogEventDescriptor;
    private static final FieldDescriptor onDeviceBarcodeDetectionLogEventDescriptor;
    private static final FieldDescriptor onDeviceBarcodeLoadLogEventDescriptor;
    private static final FieldDescriptor onDeviceImageLabelCreateLogEventDescriptor;
    private static final FieldDescriptor onDeviceImageLabelLoadLogEventDescriptor;
    private static final FieldDescriptor onDeviceImageLabelDetectionLogEventDescriptor;
    private static final FieldDescriptor onDeviceObjectCreateLogEventDescriptor;
    private static final FieldDescriptor onDeviceObjectLoadLogEventDescriptor;
    private static final FieldDescriptor onDeviceObjectInferenceLogEventDescriptor;
    private static final FieldDescriptor onDevicePoseDetectionLogEventDescriptor;
    private static final FieldDescriptor onDeviceSegmentationLogEventDescriptor;
    private static final FieldDescriptor onDeviceSmartReplyLogEventDescriptor;
    private static final FieldDescriptor onDeviceLanguageIdentificationLogEventDescriptor;
    private static final FieldDescriptor onDeviceTranslationLogEventDescriptor;
    private static final FieldDescriptor cloudFaceDetectionLogEventDescriptor;
    private static final FieldDescriptor cloudCropHintDetectionLogEventDescriptor;
    private static final FieldDescriptor cloudDocumentTextDetectionLogEventDescriptor;
    private static final FieldDescriptor cloudImagePropertiesDetectionLogEventDescriptor;
    private static final FieldDescriptor cloudImageLabelDetectionLogEventDescriptor;
    private static final FieldDescriptor cloudLandmarkDetectionLogEventDescriptor;
    private static final FieldDescriptor cloudLogoDetectionLogEventDescriptor;
    private static final FieldDescriptor cloudSafeSearchDetectionLogEventDescriptor;
    private static final FieldDescriptor cloudTextDetectionLogEventDescriptor;
    private static final FieldDescriptor cloudWebSearchDetectionLogEventDescriptor;
    private static final FieldDescriptor automlImageLabelingCreateLogEventDescriptor;
    private static final FieldDescriptor automlImageLabelingLoadLogEventDescriptor;
    private static final FieldDescriptor automlImageLabelingInferenceLogEventDescriptor;
    /**
     * This field and deleteModelLogEventDescriptor are two of the six that encode fills with real
     * values, from getModelConfig() and getConfigValues() respectively.
     */
    private static final FieldDescriptor isModelDownloadedLogEventDescriptor;
    private static final FieldDescriptor deleteModelLogEventDescriptor;
    private static final FieldDescriptor aggregatedAutomlImageLabelingInferenceLogEventDescriptor;
    private static final FieldDescriptor aggregatedCustomModelInferenceLogEventDescriptor;
    private static final FieldDescriptor aggregatedOnDeviceFaceDetectionLogEventDescriptor;
    private static final FieldDescriptor aggregatedOnDeviceBarcodeDetectionLogEventDescriptor;
    private static final FieldDescriptor aggregatedOnDeviceImageLabelDetectionLogEventDescriptor;
    private static final FieldDescriptor aggregatedOnDeviceObjectInferenceLogEventDescriptor;
    private static final FieldDescriptor aggregatedOnDeviceTextDetectionLogEventDescriptor;
    private static final FieldDescriptor aggregatedOnDevicePoseDetectionLogEventDescriptor;
    private static final FieldDescriptor aggregatedOnDeviceSegmentationLogEventDescriptor;
    private static final FieldDescriptor pipelineAccelerationInferenceEventsDescriptor;
    private static final FieldDescriptor remoteConfigLogEventDescriptor;
    private static final FieldDescriptor inputImageConstructionLogEventDescriptor;
    /**
     * Filled in encode from getImageInfoHolder() and carries tag 51. It is the last field in
     * declaration order that receives a non-null value.
     */
    private static final FieldDescriptor leakedHandleEventDescriptor;
    private static final FieldDescriptor cameraSourceLogEventDescriptor;
    private static final FieldDescriptor imageLabelOptionalModuleLogEventDescriptor;
    private static final FieldDescriptor languageIdentificationOptionalModuleLogEventDescriptor;
    private static final FieldDescriptor faceDetectionOptionalModuleLogEventDescriptor;
    private static final FieldDescriptor nlClassifierOptionalModuleLogEventDescriptor;
    private static final FieldDescriptor nlClassifierClientLibraryLogEventDescriptor;
    private static final FieldDescriptor accelerationAllowlistLogEventDescriptor;
    private static final FieldDescriptor toxicityDetectionCreateEventDescriptor;
    private static final FieldDescriptor toxicityDetectionLoadEventDescriptor;
    private static final FieldDescriptor toxicityDetectionInferenceEventDescriptor;
    private static final FieldDescriptor barcodeDetectionOptionalModuleLogEventDescriptor;
    private static final FieldDescriptor customImageLabelOptionalModuleLogEventDescriptor;
    private static final FieldDescriptor codeScannerScanApiEventDescriptor;
    /**
     * Last declared field, with tag 68. The highest tag in the set, 69, belongs to
     * pipelineAccelerationInferenceEventsDescriptor further up.
     */
    private static final FieldDescriptor codeScannerOptionalModuleEventDescriptor;

    static {
        // Every descriptor is built with the same four steps: name the field, set a tag on a fresh
        // FieldConfigBuilder, attach the built config with withProperty, then build. The string
        // passed to builder is the field's key in the encoded record; it is independent of the
        // Java variable that stores the descriptor.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("systemInfo");
        FieldConfigBuilder moduleDescriptor = new FieldConfigBuilder();
// The tag is the field's number. All 66 tags in this block are distinct and range from 1 to 69,
// with 38, 41 and 43 not used, so a new field must take a number outside the set already listed.
moduleDescriptor.setTag(1);
builder.withProperty(moduleDescriptor.build());
// The field is static final, so the compiler requires it to be assigned exactly once here; a block
// that skipped the assignment would not compile.
systemInfoDescriptor = builder.build();
FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventName");
        FieldConfigBuilder moduleDescriptor2 = new FieldConfigBuilder();
// Tag 2. encode fills eventName from getEventDetails(), making it the second of the six non-null
// fields.
moduleDescriptor2.setTag(2);
builder2.withProperty(moduleDescriptor2.build());
eventNameDescriptor = builder2.build();
FieldDescriptor.Builder builder3 = FieldDescriptor.builder("isThickClient");
        FieldConfigBuilder moduleDescriptor3 = new FieldConfigBuilder();
// Tag 37 sits far from its neighbours' 2 and 61. Because each tag is set explicitly, moving this
// block within the initializer would not change the number the field carries.
moduleDescriptor3.setTag(37);
builder3.withProperty(moduleDescriptor3.build());
isThickClientDescriptor = builder3.build();
FieldDescriptor.Builder builder4 = FieldDescriptor.builder("clientType");
        FieldConfigBuilder moduleDescriptor4 = new FieldConfigBuilder();
// Tag 61. encode passes null for clientType on every call.
moduleDescriptor4.setTag(61);
builder4.withProperty(moduleDescriptor4.build());
clientTypeDescriptor = builder4.build();
FieldDescriptor.Builder builder5 = FieldDescriptor.builder("modelDownloadLogEvent");
        FieldConfigBuilder moduleDescriptor5 = new FieldConfigBuilder();
// Tag 3. encode fills modelDownloadLogEvent from getEventMetadata(), the third non-null field,
// right after isThickClient and clientType are added as null.
moduleDescriptor5.setTag(3);
builder5.withProperty(moduleDescriptor5.build());
modelDownloadLogEventDescriptor = builder5.build();
FieldDescriptor.Builder builder6 = FieldDescriptor.builder("customModelLoadLogEvent");
        FieldConfigBuilder moduleDescriptor6 = new FieldConfigBuilder();
// Tag 20, not the next free number after 3. Tags in this block are assigned per field, not by
// position.
moduleDescriptor6.setTag(20);
builder6.withProperty(moduleDescriptor6.build());
customModelLoadLogEventDescriptor = builder6.build();
FieldDescriptor.Builder builder7 = FieldDescriptor.builder("customModelInferenceLogEvent");
        FieldConfigBuilder moduleDescriptor7 = new FieldConfigBuilder();
moduleDescriptor7.setTag(4);
builder7.withProperty(moduleDescriptor7.build());
customModelInferenceLogEventDescriptor = builder7.build();
FieldDescriptor.Builder builder8 = FieldDescriptor.builder("customModelCreateLogEvent");
        FieldConfigBuilder moduleDescriptor8 = new FieldConfigBuilder();
// Tag 29, while customModelLoad and customModelInference above take 20 and 4. The three custom
// model fields are grouped here by name, not by number.
moduleDescriptor8.setTag(29);
builder8.withProperty(moduleDescriptor8.build());
customModelCreateLogEventDescriptor = builder8.build();
FieldDescriptor.Builder builder9 = FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor9 = new FieldConfigBuilder();
moduleDescriptor9.setTag(5);
builder9.withProperty(moduleDescriptor9.build());
onDeviceFaceDetectionLogEventDescriptor = builder9.build();
FieldDescriptor.Builder builder10 = FieldDescriptor.builder("onDeviceFaceLoadLogEvent");
        FieldConfigBuilder moduleDescriptor10 = new FieldConfigBuilder();
// Tag 59, which places the face load field next to barcode load (58) and face detection optional
// module (60) in number, even though they are declared far apart.
moduleDescriptor10.setTag(59);
builder10.withProperty(moduleDescriptor10.build());
onDeviceFaceLoadLogEventDescriptor = builder10.build();
FieldDescriptor.Builder builder11 = FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor11 = new FieldConfigBuilder();
moduleDescriptor11.setTag(6);
builder11.withProperty(moduleDescriptor11.build());
onDeviceTextDetectionLogEventDescriptor = builder11.build();
FieldDescriptor.Builder builder12 = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor12 = new FieldConfigBuilder();
moduleDescriptor12.setTag(7);
builder12.withProperty(moduleDescriptor12.build());
onDeviceBarcodeDetectionLogEventDescriptor = builder12.build();
FieldDescriptor.Builder builder13 = FieldDescriptor.builder("onDeviceBarcodeLoadLogEvent");
        FieldConfigBuilder moduleDescriptor13 = new FieldConfigBuilder();
// Tag 58. Compare onDeviceBarcodeDetectionLogEvent just above at 7: detection and load events for
// the same feature do not get neighbouring tags.
moduleDescriptor13.setTag(58);
builder13.withProperty(moduleDescriptor13.build());
onDeviceBarcodeLoadLogEventDescriptor = builder13.build();
FieldDescriptor.Builder builder14 = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        FieldConfigBuilder moduleDescriptor14 = new FieldConfigBuilder();
// Tags 48 and 49 go to the image label create and load fields, while the image label detection
// field just after uses 18.
moduleDescriptor14.setTag(48);
builder14.withProperty(moduleDescriptor14.build());
onDeviceImageLabelCreateLogEventDescriptor = builder14.build();
FieldDescriptor.Builder builder15 = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        FieldConfigBuilder moduleDescriptor15 = new FieldConfigBuilder();
moduleDescriptor15.setTag(49);
builder15.withProperty(moduleDescriptor15.build());
onDeviceImageLabelLoadLogEventDescriptor = builder15.build();
FieldDescriptor.Builder builder16 = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor16 = new FieldConfigBuilder();
moduleDescriptor16.setTag(18);
builder16.withProperty(moduleDescriptor16.build());
onDeviceImageLabelDetectionLogEventDescriptor = builder16.build();
FieldDescriptor.Builder builder17 = FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
        FieldConfigBuilder moduleDescriptor17 = new FieldConfigBuilder();
moduleDescriptor17.setTag(26);
builder17.withProperty(moduleDescriptor17.build());
onDeviceObjectCreateLogEventDescriptor = builder17.build();
FieldDescriptor.Builder builder18 = FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
        FieldConfigBuilder moduleDescriptor18 = new FieldConfigBuilder();
moduleDescriptor18.setTag(27);
builder18.withProperty(moduleDescriptor18.build());
onDeviceObjectLoadLogEventDescriptor = builder18.build();
FieldDescriptor.Builder builder19 = FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
        FieldConfigBuilder moduleDescriptor19 = new FieldConfigBuilder();
moduleDescriptor19.setTag(28);
builder19.withProperty(moduleDescriptor19.build());
onDeviceObjectInferenceLogEventDescriptor = builder19.build();
FieldDescriptor.Builder builder20 = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor20 = new FieldConfigBuilder();
// Pose detection and segmentation take 44 and 45 here, and their aggregated counterparts further
// down take 46 and 47.
moduleDescriptor20.setTag(44);
builder20.withProperty(moduleDescriptor20.build());
onDevicePoseDetectionLogEventDescriptor = builder20.build();
FieldDescriptor.Builder builder21 = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        FieldConfigBuilder moduleDescriptor21 = new FieldConfigBuilder();
moduleDescriptor21.setTag(45);
builder21.withProperty(moduleDescriptor21.build());
onDeviceSegmentationLogEventDescriptor = builder21.build();
FieldDescriptor.Builder builder22 = FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
        FieldConfigBuilder moduleDescriptor22 = new FieldConfigBuilder();
// Tag 19, between image label detection at 18 and custom model load at 20.
moduleDescriptor22.setTag(19);
builder22.withProperty(moduleDescriptor22.build());
onDeviceSmartReplyLogEventDescriptor = builder22.build();
FieldDescriptor.Builder builder23 = FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
        FieldConfigBuilder moduleDescriptor23 = new FieldConfigBuilder();
moduleDescriptor23.setTag(21);
builder23.withProperty(moduleDescriptor23.build());
onDeviceLanguageIdentificationLogEventDescriptor = builder23.build();
FieldDescriptor.Builder builder24 = FieldDescriptor.builder("onDeviceTranslationLogEvent");
        FieldConfigBuilder moduleDescriptor24 = new FieldConfigBuilder();
moduleDescriptor24.setTag(22);
builder24.withProperty(moduleDescriptor24.build());
onDeviceTranslationLogEventDescriptor = builder24.build();
FieldDescriptor.Builder builder25 = FieldDescriptor.builder("cloudFaceDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor25 = new FieldConfigBuilder();
// The ten cloud fields from here through cloudWebSearchDetectionLogEvent take the consecutive tags
// 8 through 17, one of the few runs where declaration order and tag order agree.
moduleDescriptor25.setTag(8);
builder25.withProperty(moduleDescriptor25.build());
cloudFaceDetectionLogEventDescriptor = builder25.build();
FieldDescriptor.Builder builder26 = FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor26 = new FieldConfigBuilder();
moduleDescriptor26.setTag(9);
builder26.withProperty(moduleDescriptor26.build());
cloudCropHintDetectionLogEventDescriptor = builder26.build();
FieldDescriptor.Builder builder27 = FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor27 = new FieldConfigBuilder();
moduleDescriptor27.setTag(10);
builder27.withProperty(moduleDescriptor27.build());
cloudDocumentTextDetectionLogEventDescriptor = builder27.build();
FieldDescriptor.Builder builder28 = FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor28 = new FieldConfigBuilder();
moduleDescriptor28.setTag(11);
builder28.withProperty(moduleDescriptor28.build());
cloudImagePropertiesDetectionLogEventDescriptor = builder28.build();
FieldDescriptor.Builder builder29 = FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor29 = new FieldConfigBuilder();
moduleDescriptor29.setTag(12);
builder29.withProperty(moduleDescriptor29.build());
cloudImageLabelDetectionLogEventDescriptor = builder29.build();
FieldDescriptor.Builder builder30 = FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor30 = new FieldConfigBuilder();
moduleDescriptor30.setTag(13);
builder30.withProperty(moduleDescriptor30.build());
cloudLandmarkDetectionLogEventDescriptor = builder30.build();
FieldDescriptor.Builder builder31 = FieldDescriptor.builder("cloudLogoDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor31 = new FieldConfigBuilder();
moduleDescriptor31.setTag(14);
builder31.withProperty(moduleDescriptor31.build());
cloudLogoDetectionLogEventDescriptor = builder31.build();
FieldDescriptor.Builder builder32 = FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor32 = new FieldConfigBuilder();
moduleDescriptor32.setTag(15);
builder32.withProperty(moduleDescriptor32.build());
cloudSafeSearchDetectionLogEventDescriptor = builder32.build();
FieldDescriptor.Builder builder33 = FieldDescriptor.builder("cloudTextDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor33 = new FieldConfigBuilder();
moduleDescriptor33.setTag(16);
builder33.withProperty(moduleDescriptor33.build());
cloudTextDetectionLogEventDescriptor = builder33.build();
FieldDescriptor.Builder builder34 = FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor34 = new FieldConfigBuilder();
moduleDescriptor34.setTag(17);
builder34.withProperty(moduleDescriptor34.build());
cloudWebSearchDetectionLogEventDescriptor = builder34.build();
FieldDescriptor.Builder builder35 = FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
        FieldConfigBuilder moduleDescriptor35 = new FieldConfigBuilder();
// Tags 23, 24 and 25 go to the three automl image labeling fields in order. The aggregated automl
// inference field takes 30.
moduleDescriptor35.setTag(23);
builder35.withProperty(moduleDescriptor35.build());
automlImageLabelingCreateLogEventDescriptor = builder35.build();
FieldDescriptor.Builder builder36 = FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
        FieldConfigBuilder moduleDescriptor36 = new FieldConfigBuilder();
moduleDescriptor36.setTag(24);
builder36.withProperty(moduleDescriptor36.build());
automlImageLabelingLoadLogEventDescriptor = builder36.build();
FieldDescriptor.Builder builder37 = FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
        FieldConfigBuilder moduleDescriptor37 = new FieldConfigBuilder();
moduleDescriptor37.setTag(25);
builder37.withProperty(moduleDescriptor37.build());
automlImageLabelingInferenceLogEventDescriptor = builder37.build();
FieldDescriptor.Builder builder38 = FieldDescriptor.builder("isModelDownloadedLogEvent");
        FieldConfigBuilder moduleDescriptor38 = new FieldConfigBuilder();
// Tag 39. encode fills isModelDownloadedLogEvent from getModelConfig().
moduleDescriptor38.setTag(39);
builder38.withProperty(moduleDescriptor38.build());
isModelDownloadedLogEventDescriptor = builder38.build();
FieldDescriptor.Builder builder39 = FieldDescriptor.builder("deleteModelLogEvent");
        FieldConfigBuilder moduleDescriptor39 = new FieldConfigBuilder();
// Tag 40. encode fills deleteModelLogEvent from getConfigValues().
moduleDescriptor39.setTag(40);
builder39.withProperty(moduleDescriptor39.build());
deleteModelLogEventDescriptor = builder39.build();
FieldDescriptor.Builder builder40 = FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
        FieldConfigBuilder moduleDescriptor40 = new FieldConfigBuilder();
// The aggregated fields from here take 30 through 36 in declaration order. Pose and segmentation
// break the run at 46 and 47.
moduleDescriptor40.setTag(30);
builder40.withProperty(moduleDescriptor40.build());
aggregatedAutomlImageLabelingInferenceLogEventDescriptor = builder40.build();
FieldDescriptor.Builder builder41 = FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
        FieldConfigBuilder moduleDescriptor41 = new FieldConfigBuilder();
moduleDescriptor41.setTag(31);
builder41.withProperty(moduleDescriptor41.build());
aggregatedCustomModelInferenceLogEventDescriptor = builder41.build();
FieldDescriptor.Builder builder42 = FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor42 = new FieldConfigBuilder();
moduleDescriptor42.setTag(32);
builder42.withProperty(moduleDescriptor42.build());
aggregatedOnDeviceFaceDetectionLogEventDescriptor = builder42.build();
FieldDescriptor.Builder builder43 = FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor43 = new FieldConfigBuilder();
moduleDescriptor43.setTag(33);
builder43.withProperty(moduleDescriptor43.build());
aggregatedOnDeviceBarcodeDetectionLogEventDescriptor = builder43.build();
FieldDescriptor.Builder builder44 = FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor44 = new FieldConfigBuilder();
moduleDescriptor44.setTag(34);
builder44.withProperty(moduleDescriptor44.build());
aggregatedOnDeviceImageLabelDetectionLogEventDescriptor = builder44.build();
FieldDescriptor.Builder builder45 = FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
        FieldConfigBuilder moduleDescriptor45 = new FieldConfigBuilder();
moduleDescriptor45.setTag(35);
builder45.withProperty(moduleDescriptor45.build());
aggregatedOnDeviceObjectInferenceLogEventDescriptor = builder45.build();
FieldDescriptor.Builder builder46 = FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor46 = new FieldConfigBuilder();
moduleDescriptor46.setTag(36);
builder46.withProperty(moduleDescriptor46.build());
aggregatedOnDeviceTextDetectionLogEventDescriptor = builder46.build();
FieldDescriptor.Builder builder47 = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        FieldConfigBuilder moduleDescriptor47 = new FieldConfigBuilder();
moduleDescriptor47.setTag(46);
builder47.withProperty(moduleDescriptor47.build());
aggregatedOnDevicePoseDetectionLogEventDescriptor = builder47.build();
FieldDescriptor.Builder builder48 = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        FieldConfigBuilder moduleDescriptor48 = new FieldConfigBuilder();
moduleDescriptor48.setTag(47);
builder48.withProperty(moduleDescriptor48.build());
aggregatedOnDeviceSegmentationLogEventDescriptor = builder48.build();
FieldDescriptor.Builder builder49 = FieldDescriptor.builder("pipelineAccelerationInferenceEvents");
        FieldConfigBuilder moduleDescriptor49 = new FieldConfigBuilder();
// Tag 69, the highest number used in the whole block, even though several fields are declared
// after it.
moduleDescriptor49.setTag(69);
builder49.withProperty(moduleDescriptor49.build());
pipelineAccelerationInferenceEventsDescriptor = builder49.build();
FieldDescriptor.Builder builder50 = FieldDescriptor.builder("remoteConfigLogEvent");
        FieldConfigBuilder moduleDescriptor50 = new FieldConfigBuilder();
// Tag 42, one of the numbers between 37 and 44 that is in use. 41 and 43 remain unassigned.
moduleDescriptor50.setTag(42);
builder50.withProperty(moduleDescriptor50.build());
remoteConfigLogEventDescriptor = builder50.build();
FieldDescriptor.Builder builder51 = FieldDescriptor.builder("inputImageConstructionLogEvent");
        FieldConfigBuilder moduleDescriptor51 = new FieldConfigBuilder();
moduleDescriptor51.setTag(50);
builder51.withProperty(moduleDescriptor51.build());
inputImageConstructionLogEventDescriptor = builder51.build();
FieldDescriptor.Builder builder52 = FieldDescriptor.builder("leakedHandleEvent");
        FieldConfigBuilder moduleDescriptor52 = new FieldConfigBuilder();
// Tag 51. This is the last field in declaration order that encode fills with a value, taken from
// getImageInfoHolder().
moduleDescriptor52.setTag(51);
builder52.withProperty(moduleDescriptor52.build());
leakedHandleEventDescriptor = builder52.build();
FieldDescriptor.Builder builder53 = FieldDescriptor.builder("cameraSourceLogEvent");
        FieldConfigBuilder moduleDescriptor53 = new FieldConfigBuilder();
moduleDescriptor53.setTag(52);
builder53.withProperty(moduleDescriptor53.build());
cameraSourceLogEventDescriptor = builder53.build();
FieldDescriptor.Builder builder54 = FieldDescriptor.builder("imageLabelOptionalModuleLogEvent");
        FieldConfigBuilder moduleDescriptor54 = new FieldConfigBuilder();
moduleDescriptor54.setTag(53);
builder54.withProperty(moduleDescriptor54.build());
imageLabelOptionalModuleLogEventDescriptor = builder54.build();
FieldDescriptor.Builder builder55 = FieldDescriptor.builder("languageIdentificationOptionalModuleLogEvent");
        FieldConfigBuilder moduleDescriptor55 = new FieldConfigBuilder();
moduleDescriptor55.setTag(54);
builder55.withProperty(moduleDescriptor55.build());
languageIdentificationOptionalModuleLogEventDescriptor = builder55.build();
FieldDescriptor.Builder builder56 = FieldDescriptor.builder("faceDetectionOptionalModuleLogEvent");
        FieldConfigBuilder moduleDescriptor56 = new FieldConfigBuilder();
// Tag 60 breaks the run 53 to 57 formed by the optional module and classifier fields around it,
// which take 53, 54, 55, 56 and 57.
moduleDescriptor56.setTag(60);
builder56.withProperty(moduleDescriptor56.build());
faceDetectionOptionalModuleLogEventDescriptor = builder56.build();
FieldDescriptor.Builder builder57 = FieldDescriptor.builder("nlClassifierOptionalModuleLogEvent");
        FieldConfigBuilder moduleDescriptor57 = new FieldConfigBuilder();
moduleDescriptor57.setTag(55);
builder57.withProperty(moduleDescriptor57.build());
nlClassifierOptionalModuleLogEventDescriptor = builder57.build();
FieldDescriptor.Builder builder58 = FieldDescriptor.builder("nlClassifierClientLibraryLogEvent");
        FieldConfigBuilder moduleDescriptor58 = new FieldConfigBuilder();
moduleDescriptor58.setTag(56);
builder58.withProperty(moduleDescriptor58.build());
nlClassifierClientLibraryLogEventDescriptor = builder58.build();
FieldDescriptor.Builder builder59 = FieldDescriptor.builder("accelerationAllowlistLogEvent");
        FieldConfigBuilder moduleDescriptor59 = new FieldConfigBuilder();
moduleDescriptor59.setTag(57);
builder59.withProperty(moduleDescriptor59.build());
accelerationAllowlistLogEventDescriptor = builder59.build();
FieldDescriptor.Builder builder60 = FieldDescriptor.builder("toxicityDetectionCreateEvent");
        FieldConfigBuilder moduleDescriptor60 = new FieldConfigBuilder();
// The three toxicity detection fields take 62, 63 and 64 in declaration order, and encode adds all
// three as null.
moduleDescriptor60.setTag(62);
builder60.withProperty(moduleDescriptor60.build());
toxicityDetectionCreateEventDescriptor = builder60.build();
FieldDescriptor.Builder builder61 = FieldDescriptor.builder("toxicityDetectionLoadEvent");
        FieldConfigBuilder moduleDescriptor61 = new FieldConfigBuilder();
moduleDescriptor61.setTag(63);
builder61.withProperty(moduleDescriptor61.build());
toxicityDetectionLoadEventDescriptor = builder61.build();
FieldDescriptor.Builder builder62 = FieldDescriptor.builder("toxicityDetectionInferenceEvent");
        FieldConfigBuilder moduleDescriptor62 = new FieldConfigBuilder();
moduleDescriptor62.setTag(64);
builder62.withProperty(moduleDescriptor62.build());
toxicityDetectionInferenceEventDescriptor = builder62.build();
FieldDescriptor.Builder builder63 = FieldDescriptor.builder("barcodeDetectionOptionalModuleLogEvent");
        FieldConfigBuilder moduleDescriptor63 = new FieldConfigBuilder();
moduleDescriptor63.setTag(65);
builder63.withProperty(moduleDescriptor63.build());
barcodeDetectionOptionalModuleLogEventDescriptor = builder63.build();
FieldDescriptor.Builder builder64 = FieldDescriptor.builder("customImageLabelOptionalModuleLogEvent");
        FieldConfigBuilder moduleDescriptor64 = new FieldConfigBuilder();
moduleDescriptor64.setTag(66);
builder64.withProperty(moduleDescriptor64.build());
customImageLabelOptionalModuleLogEventDescriptor = builder64.build();
FieldDescriptor.Builder builder65 = FieldDescriptor.builder("codeScannerScanApiEvent");
        FieldConfigBuilder moduleDescriptor65 = new FieldConfigBuilder();
moduleDescriptor65.setTag(67);
builder65.withProperty(moduleDescriptor65.build());
codeScannerScanApiEventDescriptor = builder65.build();
FieldDescriptor.Builder builder66 = FieldDescriptor.builder("codeScannerOptionalModuleEvent");
        FieldConfigBuilder moduleDescriptor66 = new FieldConfigBuilder();
// Tag 68, the last descriptor built. The static block must finish before INSTANCE can be used,
// because INSTANCE is created when the class loads.
moduleDescriptor66.setTag(68);
builder66.withProperty(moduleDescriptor66.build());
codeScannerOptionalModuleEventDescriptor = builder66.build();
    }

    // Only the fields this event carries get a value; every other field is written as null.
    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // Both casts run before any add. If the first argument is not a ModelInfoHolder or the
        // second is not an ObjectEncoderContext, a ClassCastException is thrown and nothing is
        // added to any context.
        final ModelInfoHolder logEvent = (ModelInfoHolder)obj;
        final ObjectEncoderContext context = (ObjectEncoderContext)obj2;
        // Adds follow declaration order, not tag order. Tag 1 and tag 2 come first here, but tag
        // 37 is the third add and tag 3 the fifth.
        context.add(MlKitLogEventEncoder.systemInfoDescriptor, logEvent.getClientInfo());
        context.add(MlKitLogEventEncoder.eventNameDescriptor, logEvent.getEventDetails());
        // Passes null instead of reading the event. ObjectEncoderContext is an interface, so how a
        // null value appears in the output depends on the implementation behind context.
        context.add(MlKitLogEventEncoder.isThickClientDescriptor, null);
        context.add(MlKitLogEventEncoder.clientTypeDescriptor, null);
        // The third value-bearing field: getEventMetadata() goes under the modelDownloadLogEvent
        // key, tag 3.
        context.add(MlKitLogEventEncoder.modelDownloadLogEventDescriptor, logEvent.getEventMetadata());
        // The 32 adds from here through the automl inference field, tags 20 down to 25 in
        // declaration order, all pass null.
        context.add(MlKitLogEventEncoder.customModelLoadLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.customModelInferenceLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.customModelCreateLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceFaceDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceFaceLoadLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceTextDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceBarcodeDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceBarcodeLoadLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceImageLabelCreateLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceImageLabelLoadLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceImageLabelDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceObjectCreateLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceObjectLoadLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceObjectInferenceLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDevicePoseDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceSegmentationLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceSmartReplyLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceLanguageIdentificationLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.onDeviceTranslationLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudFaceDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudCropHintDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudDocumentTextDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudImagePropertiesDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudImageLabelDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudLandmarkDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudLogoDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudSafeSearchDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudTextDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.cloudWebSearchDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.automlImageLabelingCreateLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.automlImageLabelingLoadLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.automlImageLabelingInferenceLogEventDescriptor, null);
        // getModelConfig() is stored under the isModelDownloadedLogEvent key, tag 39. Which getter
        // feeds which key is decided solely by these pairings, so swapping two descriptors here
        // would swap the keys the values appear under.
        context.add(MlKitLogEventEncoder.isModelDownloadedLogEventDescriptor, logEvent.getModelConfig());
        // getConfigValues() is stored under the deleteModelLogEvent key, tag 40.
        context.add(MlKitLogEventEncoder.deleteModelLogEventDescriptor, logEvent.getConfigValues());
        // The next twelve adds, from the aggregated automl field through
        // inputImageConstructionLogEvent, all pass null.
        context.add(MlKitLogEventEncoder.aggregatedAutomlImageLabelingInferenceLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.aggregatedCustomModelInferenceLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.aggregatedOnDeviceFaceDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.aggregatedOnDeviceBarcodeDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.aggregatedOnDeviceImageLabelDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.aggregatedOnDeviceObjectInferenceLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.aggregatedOnDeviceTextDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.aggregatedOnDevicePoseDetectionLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.aggregatedOnDeviceSegmentationLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.pipelineAccelerationInferenceEventsDescriptor, null);
        context.add(MlKitLogEventEncoder.remoteConfigLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.inputImageConstructionLogEventDescriptor, null);
        // The sixth and last value-bearing field: getImageInfoHolder() goes under the
        // leakedHandleEvent key, tag 51.
        context.add(MlKitLogEventEncoder.leakedHandleEventDescriptor, logEvent.getImageInfoHolder());
        // The remaining fourteen adds, through codeScannerOptionalModuleEvent, all pass null.
        context.add(MlKitLogEventEncoder.cameraSourceLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.imageLabelOptionalModuleLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.languageIdentificationOptionalModuleLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.faceDetectionOptionalModuleLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.nlClassifierOptionalModuleLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.nlClassifierClientLibraryLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.accelerationAllowlistLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.toxicityDetectionCreateEventDescriptor, null);
        context.add(MlKitLogEventEncoder.toxicityDetectionLoadEventDescriptor, null);
        context.add(MlKitLogEventEncoder.toxicityDetectionInferenceEventDescriptor, null);
        context.add(MlKitLogEventEncoder.barcodeDetectionOptionalModuleLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.customImageLabelOptionalModuleLogEventDescriptor, null);
        context.add(MlKitLogEventEncoder.codeScannerScanApiEventDescriptor, null);
        // Last add. There is no try block, so an IOException from any add leaves encode at once,
        // after the earlier adds have already run and with the later ones skipped.
        context.add(MlKitLogEventEncoder.codeScannerOptionalModuleEventDescriptor, null);
    }

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private MlKitLogEventEncoder() {}
}
