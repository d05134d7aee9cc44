/*
 * Turns one oOO0O000 into a message of named, numbered fields through a firebase-encoders
 * ObjectEncoderContext. The static initializer builds a FieldDescriptor for each of the 66 fields,
 * pairing a name with a tag number, and keeps them in final static fields. encode then passes
 * every one of those descriptors to the context exactly once, with either a value read from
 * oOO0O000 or null. The single shared INSTANCE holds no mutable state. The only ordering the code
 * relies on is that class initialization finishes before encode runs, and the JVM enforces that.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

/**
 * ObjectEncoder for oOO0O000, written through firebase-encoders. It maps four oOO0O000
 * accessors onto named, tagged fields. Every other field the message defines is sent as null.
 */
final class LogEventEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Created and assigned first in the static block, before any descriptor exists. encode reads
     * only static finals and its two arguments, so this one object can be handed to every
     * registration and used for every call.
     */
    static final LogEventEncoder INSTANCE;
    /**
     * Each descriptor field from here down is final and is assigned exactly once in the static
     * block. It carries a name, and its tag lives only in the property attached there. Tags run
     * from 1 to 69 and no two descriptors share one.
     */
    private static final com.google.firebase.encoders.FieldDescriptor systemInfoKey;
    private static final com.google.firebase.encoders.FieldDescriptor eventNameKey;
    /**
     * Declared third but given tag 37. encode always passes null for it, so nothing in oOO0O000
     * can set it through this encoder.
     */
    private static final com.google.firebase.encoders.FieldDescriptor isThickClientKey;
    /**
     * Tag 61, next to onDeviceFaceLoadLogEvent at 59 and faceDetectionOptionalModuleLogEvent at
     * 60. It is one of the four descriptors encode fills from oOO0O000.
     */
    private static final com.google.firebase.encoders.FieldDescriptor clientTypeKey;
    /**
     * Declaration order is not tag order. modelDownloadLogEvent is tag 3, customModelLoadLogEvent
     * declared next is tag 20, and customModelInferenceLogEvent after it is tag 4. Only the setTag
     * calls decide the numbers, so reordering these declarations changes no tag, while editing a
     * setTag value does.
     */
    private static final com.google.firebase.encoders.FieldDescriptor modelDownloadLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor customModelLoadLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor customModelInferenceLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor customModelCreateLogEventKey;
    /**
     * Tag 5, and always null in encode. The face value that encode does write goes under
     * faceDetectionOptionalModuleLogEvent at tag 60, not here.
     */
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceFaceDetectionLogEventKey;
    /**
     * Tag 59, a long way from onDeviceFaceDetectionLogEvent at 5. Like every event descriptor
     * except one, it gets null.
     */
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceFaceLoadLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceTextDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceBarcodeDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceBarcodeLoadLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceImageLabelCreateLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceImageLabelLoadLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceImageLabelDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceObjectCreateLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceObjectLoadLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceObjectInferenceLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDevicePoseDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceSegmentationLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceSmartReplyLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceLanguageIdentificationLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor onDeviceTranslationLogEventKey;
    /**
     * The ten cloud descriptors from here take tags 8 through 17 in the same order they are
     * declared, one number each.
     */
    private static final com.google.firebase.encoders.FieldDescriptor cloudFaceDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cloudCropHintDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cloudDocumentTextDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cloudImagePropertiesDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cloudImageLabelDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cloudLandmarkDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cloudLogoDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cloudSafeSearchDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cloudTextDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cloudWebSearchDetectionLogEventKey;
    /**
     * The three automlImageLabeling descriptors take 23, 24 and 25, in declaration order.
     */
    private static final com.google.firebase.encoders.FieldDescriptor automlImageLabelingCreateLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor automlImageLabelingLoadLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor automlImageLabelingInferenceLogEventKey;
    /**
     * Tags 39 and 40. No descriptor here uses 38, so a reader that sees 38 cannot match it to any
     * field of this class.
     */
    private static final com.google.firebase.encoders.FieldDescriptor isModelDownloadedLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor deleteModelLogEventKey;
    /**
     * The aggregated group uses 30 to 36 for its first seven members, then jumps to 46 and 47 for
     * the pose and segmentation ones.
     */
    private static final com.google.firebase.encoders.FieldDescriptor aggregatedAutomlImageLabelingInferenceLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor aggregatedCustomModelInferenceLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor aggregatedOnDeviceFaceDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor aggregatedOnDeviceBarcodeDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor aggregatedOnDeviceImageLabelDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor aggregatedOnDeviceObjectInferenceLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor aggregatedOnDeviceTextDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor aggregatedOnDevicePoseDetectionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor aggregatedOnDeviceSegmentationLogEventKey;
    /**
     * Tag 69, the highest number any descriptor here uses, although it is declared in the middle
     * of the list.
     */
    private static final com.google.firebase.encoders.FieldDescriptor pipelineAccelerationInferenceEventsKey;
    /**
     * Tag 42. Numbers 41 and 43 are left unused, along with 38; these three are the only gaps
     * below 69.
     */
    private static final com.google.firebase.encoders.FieldDescriptor remoteConfigLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor inputImageConstructionLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor leakedHandleEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor cameraSourceLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor imageLabelOptionalModuleLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor languageIdentificationOptionalModuleLogEventKey;
    /**
     * Tag 60, declared between the entries for 54 and 55. It is the one event descriptor that
     * encode fills from oOO0O000.
     */
    private static final com.google.firebase.encoders.FieldDescriptor faceDetectionOptionalModuleLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor nlClassifierOptionalModuleLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor nlClassifierClientLibraryLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor accelerationAllowlistLogEventKey;
    /**
     * The three toxicity descriptors use 62, 63 and 64, in declaration order.
     */
    private static final com.google.firebase.encoders.FieldDescriptor toxicityDetectionCreateEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor toxicityDetectionLoadEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor toxicityDetectionInferenceEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor barcodeDetectionOptionalModuleLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor customImageLabelOptionalModuleLogEventKey;
    private static final com.google.firebase.encoders.FieldDescriptor codeScannerScanApiEventKey;
    /**
     * Tag 68, assigned in the last step of the static block and passed in the last add call of
     * encode.
     */
    private static final com.google.firebase.encoders.FieldDescriptor codeScannerOptionalModuleEventKey;

    static {
        // Runs once when the class is initialized. The JVM keeps code in other threads out of the
        // class until this block ends, so no other thread can call encode while a descriptor is
        // still unassigned, even though INSTANCE is set first.
        final LogEventEncoder instance;
        // Every field gets a new FieldConfigBuilder, so no builder state carries a tag from one
        // descriptor into the next.
        FieldConfigBuilder protoFieldBuilder;
        // One variable is reused for all 66 fields. Each field takes the same five steps: create
        // the builder with the name, make a fresh config builder, set the tag, attach the config,
        // and build into the field before the variable is reassigned.
        com.google.firebase.encoders.FieldDescriptor.Builder builder;
        instance = new LogEventEncoder();
        INSTANCE = instance;
        // The name string given here is the field name the context receives. The tag is set
        // separately two lines below, so a name can be changed without touching the number, or the
        // other way round.
        builder = com.google.firebase.encoders.FieldDescriptor.builder("systemInfo");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(1);
        // The built config is attached as a descriptor property and is the only place the tag is
        // kept. Dropping this call would give a descriptor with a name and no tag property.
        builder.withProperty(protoFieldBuilder.build());
        // Java requires every static final to be definitely assigned exactly once in the
        // initializer. Leaving out one of these assignments, or repeating one, fails compilation.
        systemInfoKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("eventName");
        protoFieldBuilder = new FieldConfigBuilder();
        // systemInfo and eventName hold tags 1 and 2, the smallest numbers here. Both are given
        // values from oOO0O000 on every encode call.
        protoFieldBuilder.setTag(2);
        builder.withProperty(protoFieldBuilder.build());
        eventNameKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("isThickClient");
        protoFieldBuilder = new FieldConfigBuilder();
        // Tag 37 sits between the aggregated group, which ends at 36, and
        // isModelDownloadedLogEvent at 39.
        protoFieldBuilder.setTag(37);
        builder.withProperty(protoFieldBuilder.build());
        isThickClientKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("clientType");
        protoFieldBuilder = new FieldConfigBuilder();
        // 61 is the third value encode reads from oOO0O000, taken from OooO0O0.
        protoFieldBuilder.setTag(61);
        builder.withProperty(protoFieldBuilder.build());
        clientTypeKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("modelDownloadLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // Tag 3 is the first number after systemInfo and eventName. The next descriptor built does
        // not take 4; it takes 20.
        protoFieldBuilder.setTag(3);
        builder.withProperty(protoFieldBuilder.build());
        modelDownloadLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("customModelLoadLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // Worked example of the out-of-order tags: declared fourth, it gets 20, while
        // customModelInferenceLogEvent, built next, gets 4.
        protoFieldBuilder.setTag(20);
        builder.withProperty(protoFieldBuilder.build());
        customModelLoadLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("customModelInferenceLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(4);
        builder.withProperty(protoFieldBuilder.build());
        customModelInferenceLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("customModelCreateLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // Tag 29 follows the object descriptors at 26, 27 and 28, which are built further down.
        protoFieldBuilder.setTag(29);
        builder.withProperty(protoFieldBuilder.build());
        customModelCreateLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(5);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceFaceDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceFaceLoadLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // 59 keeps this face load event well apart from the face detection event at 5.
        protoFieldBuilder.setTag(59);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceFaceLoadLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(6);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceTextDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(7);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceBarcodeDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceBarcodeLoadLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // The barcode load event uses 58, while barcode detection above uses 7.
        protoFieldBuilder.setTag(58);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceBarcodeLoadLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // The image label create and load events take 48 and 49. Image label detection, built
        // next, takes 18.
        protoFieldBuilder.setTag(48);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceImageLabelCreateLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(49);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceImageLabelLoadLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(18);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceImageLabelDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // The three onDeviceObject descriptors take 26, 27 and 28, in declaration order.
        protoFieldBuilder.setTag(26);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceObjectCreateLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(27);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceObjectLoadLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(28);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceObjectInferenceLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // Pose and segmentation take 44 and 45. Their aggregated counterparts later take 46 and
        // 47.
        protoFieldBuilder.setTag(44);
        builder.withProperty(protoFieldBuilder.build());
        onDevicePoseDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(45);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceSegmentationLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // Smart reply is 19. Language identification and translation, built next, are 21 and 22,
        // with customModelLoadLogEvent holding 20.
        protoFieldBuilder.setTag(19);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceSmartReplyLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(21);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceLanguageIdentificationLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("onDeviceTranslationLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(22);
        builder.withProperty(protoFieldBuilder.build());
        onDeviceTranslationLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudFaceDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // The cloud block starts at 8 and rises by one per descriptor to 17 at
        // cloudWebSearchDetectionLogEvent.
        protoFieldBuilder.setTag(8);
        builder.withProperty(protoFieldBuilder.build());
        cloudFaceDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(9);
        builder.withProperty(protoFieldBuilder.build());
        cloudCropHintDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(10);
        builder.withProperty(protoFieldBuilder.build());
        cloudDocumentTextDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(11);
        builder.withProperty(protoFieldBuilder.build());
        cloudImagePropertiesDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(12);
        builder.withProperty(protoFieldBuilder.build());
        cloudImageLabelDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(13);
        builder.withProperty(protoFieldBuilder.build());
        cloudLandmarkDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudLogoDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(14);
        builder.withProperty(protoFieldBuilder.build());
        cloudLogoDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(15);
        builder.withProperty(protoFieldBuilder.build());
        cloudSafeSearchDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudTextDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(16);
        builder.withProperty(protoFieldBuilder.build());
        cloudTextDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(17);
        builder.withProperty(protoFieldBuilder.build());
        cloudWebSearchDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // 23, 24 and 25 continue straight on from onDeviceTranslationLogEvent at 22.
        protoFieldBuilder.setTag(23);
        builder.withProperty(protoFieldBuilder.build());
        automlImageLabelingCreateLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(24);
        builder.withProperty(protoFieldBuilder.build());
        automlImageLabelingLoadLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(25);
        builder.withProperty(protoFieldBuilder.build());
        automlImageLabelingInferenceLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("isModelDownloadedLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // isModelDownloaded and deleteModel take 39 and 40, skipping 38.
        protoFieldBuilder.setTag(39);
        builder.withProperty(protoFieldBuilder.build());
        isModelDownloadedLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("deleteModelLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(40);
        builder.withProperty(protoFieldBuilder.build());
        deleteModelLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // Aggregated automl inference takes 30, the first of seven consecutive numbers through 36.
        protoFieldBuilder.setTag(30);
        builder.withProperty(protoFieldBuilder.build());
        aggregatedAutomlImageLabelingInferenceLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(31);
        builder.withProperty(protoFieldBuilder.build());
        aggregatedCustomModelInferenceLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(32);
        builder.withProperty(protoFieldBuilder.build());
        aggregatedOnDeviceFaceDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(33);
        builder.withProperty(protoFieldBuilder.build());
        aggregatedOnDeviceBarcodeDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(34);
        builder.withProperty(protoFieldBuilder.build());
        aggregatedOnDeviceImageLabelDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(35);
        builder.withProperty(protoFieldBuilder.build());
        aggregatedOnDeviceObjectInferenceLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(36);
        builder.withProperty(protoFieldBuilder.build());
        aggregatedOnDeviceTextDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // 46 and 47 continue from onDeviceSegmentationLogEvent at 45.
        protoFieldBuilder.setTag(46);
        builder.withProperty(protoFieldBuilder.build());
        aggregatedOnDevicePoseDetectionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(47);
        builder.withProperty(protoFieldBuilder.build());
        aggregatedOnDeviceSegmentationLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("pipelineAccelerationInferenceEvents");
        protoFieldBuilder = new FieldConfigBuilder();
        // 69 is the largest tag built here. A new field must take a number that none of the 66
        // descriptors already uses; below 70 only 38, 41 and 43 are free.
        protoFieldBuilder.setTag(69);
        builder.withProperty(protoFieldBuilder.build());
        pipelineAccelerationInferenceEventsKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("remoteConfigLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // Remote config takes 42, between the free numbers 41 and 43.
        protoFieldBuilder.setTag(42);
        builder.withProperty(protoFieldBuilder.build());
        remoteConfigLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("inputImageConstructionLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // The next five descriptors use 50 to 54 in order: input image construction, leaked
        // handle, camera source, image label module and language identification module.
        protoFieldBuilder.setTag(50);
        builder.withProperty(protoFieldBuilder.build());
        inputImageConstructionLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("leakedHandleEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(51);
        builder.withProperty(protoFieldBuilder.build());
        leakedHandleEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("cameraSourceLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(52);
        builder.withProperty(protoFieldBuilder.build());
        cameraSourceLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("imageLabelOptionalModuleLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(53);
        builder.withProperty(protoFieldBuilder.build());
        imageLabelOptionalModuleLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("languageIdentificationOptionalModuleLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(54);
        builder.withProperty(protoFieldBuilder.build());
        languageIdentificationOptionalModuleLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("faceDetectionOptionalModuleLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // 60 is the number that encode's one filled event is written under, using the value from
        // OooO00o.
        protoFieldBuilder.setTag(60);
        builder.withProperty(protoFieldBuilder.build());
        faceDetectionOptionalModuleLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("nlClassifierOptionalModuleLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // The nlClassifier pair and the acceleration allowlist take 55, 56 and 57, resuming the
        // run that the face detection module entry broke with 60.
        protoFieldBuilder.setTag(55);
        builder.withProperty(protoFieldBuilder.build());
        nlClassifierOptionalModuleLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("nlClassifierClientLibraryLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(56);
        builder.withProperty(protoFieldBuilder.build());
        nlClassifierClientLibraryLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("accelerationAllowlistLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(57);
        builder.withProperty(protoFieldBuilder.build());
        accelerationAllowlistLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("toxicityDetectionCreateEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // The toxicity create, load and inference events take 62, 63 and 64, just past clientType
        // at 61.
        protoFieldBuilder.setTag(62);
        builder.withProperty(protoFieldBuilder.build());
        toxicityDetectionCreateEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("toxicityDetectionLoadEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(63);
        builder.withProperty(protoFieldBuilder.build());
        toxicityDetectionLoadEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("toxicityDetectionInferenceEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(64);
        builder.withProperty(protoFieldBuilder.build());
        toxicityDetectionInferenceEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("barcodeDetectionOptionalModuleLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        // The last four descriptors take 65 to 68 in declaration order. Together with the entries
        // above they fill every number from 44 to 69.
        protoFieldBuilder.setTag(65);
        builder.withProperty(protoFieldBuilder.build());
        barcodeDetectionOptionalModuleLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("customImageLabelOptionalModuleLogEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(66);
        builder.withProperty(protoFieldBuilder.build());
        customImageLabelOptionalModuleLogEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("codeScannerScanApiEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(67);
        builder.withProperty(protoFieldBuilder.build());
        codeScannerScanApiEventKey = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("codeScannerOptionalModuleEvent");
        protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(68);
        builder.withProperty(protoFieldBuilder.build());
        codeScannerOptionalModuleEventKey = builder.build();
    }

    /**
     * Private, so INSTANCE is the only object of this class. It holds no fields of its own.
     */
    private LogEventEncoder() {
        super();
    }

    /**
     * Receives the value and its ObjectEncoderContext from firebase-encoders and adds all 66
     * descriptors in one pass. Four of them get values read from the oOO0O000 getters and the rest
     * get null. Nothing is returned; the output exists only in what the context records. Each add
     * can throw IOException. That exception leaves the method at once, so any descriptor after the
     * failing one is never added.
     */
    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(final Object object, final Object object2) throws IOException {
        // If object is null, the cast still succeeds, and the first getter call throws
        // NullPointerException before anything reaches the context.
        final oOO0O000 detectorParams;
        final com.google.firebase.encoders.ObjectEncoderContext context;
        // The casts are unchecked beyond the JVM's own check. The encoder must be registered only
        // for oOO0O000, or the first call with another type fails here.
        detectorParams = (oOO0O000) object;
        // The context is used only to add fields. This method never begins or ends anything on it,
        // so whatever framing the output needs is left to the context's caller.
        context = (com.google.firebase.encoders.ObjectEncoderContext) object2;
        // The getter names do not follow the field names. systemInfo comes from OooO0Oo,
        // eventName from OooO0OO and clientType from OooO0O0. Swapping any
        // two of these lines puts a value under the wrong field number.
        context.add(LogEventEncoder.systemInfoKey, detectorParams.OooO0Oo());
        context.add(LogEventEncoder.eventNameKey, detectorParams.OooO0OO());
        // Tag 37 is always written as null, whatever the oOO0O000 instance holds.
        context.add(LogEventEncoder.isThickClientKey, null);
        // clientType is read from oOO0O000 even though its tag, 61, sits far from the other
        // filled fields. A reader matches on that number, so keep the tag and this line paired.
        context.add(LogEventEncoder.clientTypeKey, detectorParams.OooO0O0());
        // From here the add calls follow the declaration order of the static fields, not tag
        // order. Tags travel inside each descriptor, so this order decides only the sequence in
        // which the context receives the fields.
        context.add(LogEventEncoder.modelDownloadLogEventKey, null);
        context.add(LogEventEncoder.customModelLoadLogEventKey, null);
        context.add(LogEventEncoder.customModelInferenceLogEventKey, null);
        context.add(LogEventEncoder.customModelCreateLogEventKey, null);
        // Face detection at tag 5 gets null here. The face-related value goes in further down,
        // under tag 60.
        context.add(LogEventEncoder.onDeviceFaceDetectionLogEventKey, null);
        context.add(LogEventEncoder.onDeviceFaceLoadLogEventKey, null);
        context.add(LogEventEncoder.onDeviceTextDetectionLogEventKey, null);
        context.add(LogEventEncoder.onDeviceBarcodeDetectionLogEventKey, null);
        context.add(LogEventEncoder.onDeviceBarcodeLoadLogEventKey, null);
        context.add(LogEventEncoder.onDeviceImageLabelCreateLogEventKey, null);
        context.add(LogEventEncoder.onDeviceImageLabelLoadLogEventKey, null);
        context.add(LogEventEncoder.onDeviceImageLabelDetectionLogEventKey, null);
        context.add(LogEventEncoder.onDeviceObjectCreateLogEventKey, null);
        context.add(LogEventEncoder.onDeviceObjectLoadLogEventKey, null);
        context.add(LogEventEncoder.onDeviceObjectInferenceLogEventKey, null);
        context.add(LogEventEncoder.onDevicePoseDetectionLogEventKey, null);
        context.add(LogEventEncoder.onDeviceSegmentationLogEventKey, null);
        context.add(LogEventEncoder.onDeviceSmartReplyLogEventKey, null);
        context.add(LogEventEncoder.onDeviceLanguageIdentificationLogEventKey, null);
        context.add(LogEventEncoder.onDeviceTranslationLogEventKey, null);
        // The ten cloud descriptors, tags 8 to 17, all get null in a row.
        context.add(LogEventEncoder.cloudFaceDetectionLogEventKey, null);
        context.add(LogEventEncoder.cloudCropHintDetectionLogEventKey, null);
        context.add(LogEventEncoder.cloudDocumentTextDetectionLogEventKey, null);
        context.add(LogEventEncoder.cloudImagePropertiesDetectionLogEventKey, null);
        context.add(LogEventEncoder.cloudImageLabelDetectionLogEventKey, null);
        context.add(LogEventEncoder.cloudLandmarkDetectionLogEventKey, null);
        context.add(LogEventEncoder.cloudLogoDetectionLogEventKey, null);
        context.add(LogEventEncoder.cloudSafeSearchDetectionLogEventKey, null);
        context.add(LogEventEncoder.cloudTextDetectionLogEventKey, null);
        context.add(LogEventEncoder.cloudWebSearchDetectionLogEventKey, null);
        context.add(LogEventEncoder.automlImageLabelingCreateLogEventKey, null);
        context.add(LogEventEncoder.automlImageLabelingLoadLogEventKey, null);
        context.add(LogEventEncoder.automlImageLabelingInferenceLogEventKey, null);
        // Tags 39 and 40 get null. Tag 38 has no add call because no descriptor carries it.
        context.add(LogEventEncoder.isModelDownloadedLogEventKey, null);
        context.add(LogEventEncoder.deleteModelLogEventKey, null);
        // The nine aggregated descriptors, 30 to 36 plus 46 and 47, all get null.
        context.add(LogEventEncoder.aggregatedAutomlImageLabelingInferenceLogEventKey, null);
        context.add(LogEventEncoder.aggregatedCustomModelInferenceLogEventKey, null);
        context.add(LogEventEncoder.aggregatedOnDeviceFaceDetectionLogEventKey, null);
        context.add(LogEventEncoder.aggregatedOnDeviceBarcodeDetectionLogEventKey, null);
        context.add(LogEventEncoder.aggregatedOnDeviceImageLabelDetectionLogEventKey, null);
        context.add(LogEventEncoder.aggregatedOnDeviceObjectInferenceLogEventKey, null);
        context.add(LogEventEncoder.aggregatedOnDeviceTextDetectionLogEventKey, null);
        context.add(LogEventEncoder.aggregatedOnDevicePoseDetectionLogEventKey, null);
        context.add(LogEventEncoder.aggregatedOnDeviceSegmentationLogEventKey, null);
        // The highest tag, 69, gets null, so no filled field uses a number above 61.
        context.add(LogEventEncoder.pipelineAccelerationInferenceEventsKey, null);
        context.add(LogEventEncoder.remoteConfigLogEventKey, null);
        context.add(LogEventEncoder.inputImageConstructionLogEventKey, null);
        context.add(LogEventEncoder.leakedHandleEventKey, null);
        context.add(LogEventEncoder.cameraSourceLogEventKey, null);
        context.add(LogEventEncoder.imageLabelOptionalModuleLogEventKey, null);
        context.add(LogEventEncoder.languageIdentificationOptionalModuleLogEventKey, null);
        // This is the only event payload filled in here; every other event slot gets null. The
        // encoded message therefore carries at most this one event alongside systemInfo, eventName
        // and clientType. The value comes from OooO00o and is written under tag 60.
        context.add(LogEventEncoder.faceDetectionOptionalModuleLogEventKey, detectorParams.OooO00o());
        // Every descriptor after the face detection module entry gets null. That covers tags 55 to
        // 57 and 62 to 68.
        context.add(LogEventEncoder.nlClassifierOptionalModuleLogEventKey, null);
        context.add(LogEventEncoder.nlClassifierClientLibraryLogEventKey, null);
        context.add(LogEventEncoder.accelerationAllowlistLogEventKey, null);
        context.add(LogEventEncoder.toxicityDetectionCreateEventKey, null);
        context.add(LogEventEncoder.toxicityDetectionLoadEventKey, null);
        context.add(LogEventEncoder.toxicityDetectionInferenceEventKey, null);
        context.add(LogEventEncoder.barcodeDetectionOptionalModuleLogEventKey, null);
        context.add(LogEventEncoder.customImageLabelOptionalModuleLogEventKey, null);
        context.add(LogEventEncoder.codeScannerScanApiEventKey, null);
        // Last add call. After it returns, each of the 66 descriptors has been handed to the
        // context exactly once for this object.
        context.add(LogEventEncoder.codeScannerOptionalModuleEventKey, null);
    }
}
