package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Encodes one log event into an ObjectEncoderContext, field by field. All 66 descriptors are added
 * on every call, so the set of fields passed to the context never depends on the input.
 */
final class MlKitLogEventEncoder implements ObjectEncoder {
    /**
     * This is the shared instance. encode uses only its arguments and the static descriptors and
     * keeps no state between calls, so one instance can serve every caller.
     */
    static final MlKitLogEventEncoder INSTANCE;
    /**
     * The descriptor names are the field names handed to the context, and each tag number must be
     * unique within this class. Changing a name or a tag changes the encoded output of every
     * event, so both must agree with whatever reads the data.
     */
    private static final FieldDescriptor SYSTEM_INFO_FIELD;
    private static final FieldDescriptor EVENT_NAME_FIELD;
    private static final FieldDescriptor IS_THICK_CLIENT_FIELD;
    private static final FieldDescriptor CLIENT_TYPE_FIELD;
    private static final FieldDescriptor MODEL_DOWNLOAD_LOG_EVENT_FIELD;
    private static final FieldDescriptor CUSTOM_MODEL_LOAD_LOG_EVENT_FIELD;
    private static final FieldDescriptor CUSTOM_MODEL_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor CUSTOM_MODEL_CREATE_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_FACE_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_FACE_LOAD_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_TEXT_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_BARCODE_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_BARCODE_LOAD_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_IMAGE_LABEL_CREATE_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_IMAGE_LABEL_LOAD_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_OBJECT_CREATE_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_OBJECT_LOAD_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_OBJECT_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_POSE_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_SMART_REPLY_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_LANGUAGE_IDENTIFICATION_LOG_EVENT_FIELD;
    private static final FieldDescriptor ON_DEVICE_TRANSLATION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_FACE_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_CROP_HINT_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_DOCUMENT_TEXT_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_IMAGE_PROPERTIES_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_LANDMARK_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_LOGO_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_SAFE_SEARCH_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_TEXT_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor CLOUD_WEB_SEARCH_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AUTOML_IMAGE_LABELING_CREATE_LOG_EVENT_FIELD;
    private static final FieldDescriptor AUTOML_IMAGE_LABELING_LOAD_LOG_EVENT_FIELD;
    private static final FieldDescriptor AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor IS_MODEL_DOWNLOADED_LOG_EVENT_FIELD;
    private static final FieldDescriptor DELETE_MODEL_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_CUSTOM_MODEL_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_FACE_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_BARCODE_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_OBJECT_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_TEXT_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_POSE_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD;
    private static final FieldDescriptor PIPELINE_ACCELERATION_INFERENCE_EVENTS_FIELD;
    private static final FieldDescriptor REMOTE_CONFIG_LOG_EVENT_FIELD;
    private static final FieldDescriptor INPUT_IMAGE_CONSTRUCTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor LEAKED_HANDLE_EVENT_FIELD;
    private static final FieldDescriptor CAMERA_SOURCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD;
    private static final FieldDescriptor LANGUAGE_IDENTIFICATION_OPTIONAL_MODULE_LOG_EVENT_FIELD;
    private static final FieldDescriptor FACE_DETECTION_OPTIONAL_MODULE_LOG_EVENT_FIELD;
    private static final FieldDescriptor NL_CLASSIFIER_OPTIONAL_MODULE_LOG_EVENT_FIELD;
    private static final FieldDescriptor NL_CLASSIFIER_CLIENT_LIBRARY_LOG_EVENT_FIELD;
    private static final FieldDescriptor ACCELERATION_ALLOWLIST_LOG_EVENT_FIELD;
    private static final FieldDescriptor TOXICITY_DETECTION_CREATE_EVENT_FIELD;
    private static final FieldDescriptor TOXICITY_DETECTION_LOAD_EVENT_FIELD;
    private static final FieldDescriptor TOXICITY_DETECTION_INFERENCE_EVENT_FIELD;
    private static final FieldDescriptor BARCODE_DETECTION_OPTIONAL_MODULE_LOG_EVENT_FIELD;
    private static final FieldDescriptor CUSTOM_IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD;
    private static final FieldDescriptor CODE_SCANNER_SCAN_API_EVENT_FIELD;
    private static final FieldDescriptor CODE_SCANNER_OPTIONAL_MODULE_EVENT_FIELD;
    
    /**
     * The constructor is private so that INSTANCE, built in the static block, is the only
     * instance.
     */
    private MlKitLogEventEncoder() {
        super();
    }
    
    // Only the system info, event name, client type and segmentation events are filled in; every other event is written as null.
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // The first argument must be this event type, or the cast throws ClassCastException before
        // any field is written. A null first argument passes the cast and then throws
        // NullPointerException at the first getter call below.
        final oOO0O0O0 pipeline = (oOO0O0O0) o;
        // The second argument must be an ObjectEncoderContext. The interface only types it as
        // Object, so a wrong type fails at this cast.
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        // Fields are added in declaration order, not tag order. For example, isThickClient (tag
        // 37) and clientType (tag 61) are added before modelDownloadLogEvent (tag 3), so output
        // that follows add order is not sorted by tag. An IOException from any add stops the
        // remaining adds and propagates to the caller.
        objectEncoderContext.add(MlKitLogEventEncoder.SYSTEM_INFO_FIELD, pipeline.OooO0o0());
        objectEncoderContext.add(MlKitLogEventEncoder.EVENT_NAME_FIELD, pipeline.OooO0OO());
        // This is always null because the encoder has no source value for isThickClient (tag 37).
        objectEncoderContext.add(MlKitLogEventEncoder.IS_THICK_CLIENT_FIELD, (Object) null);
        // clientType uses tag 61, far from the tags of the fields next to it. A field's position
        // in this list says nothing about its tag.
        objectEncoderContext.add(MlKitLogEventEncoder.CLIENT_TYPE_FIELD, pipeline.OooO0O0());
        // Event slots that this encoder never fills are still added, with null. Every descriptor
        // is therefore passed to the context on each call, and the context decides how a null is
        // written.
        objectEncoderContext.add(MlKitLogEventEncoder.MODEL_DOWNLOAD_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CUSTOM_MODEL_LOAD_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CUSTOM_MODEL_INFERENCE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CUSTOM_MODEL_CREATE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_FACE_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_FACE_LOAD_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_TEXT_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_BARCODE_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_BARCODE_LOAD_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_IMAGE_LABEL_CREATE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_IMAGE_LABEL_LOAD_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_OBJECT_CREATE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_OBJECT_LOAD_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_OBJECT_INFERENCE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_POSE_DETECTION_LOG_EVENT_FIELD, (Object) null);
        // This is one of only two event slots taken from the input: the single segmentation event,
        // tag 45.
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD, pipeline.OooO0Oo());
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_SMART_REPLY_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_LANGUAGE_IDENTIFICATION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_TRANSLATION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_FACE_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_CROP_HINT_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_DOCUMENT_TEXT_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_IMAGE_PROPERTIES_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_LANDMARK_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_LOGO_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_SAFE_SEARCH_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_TEXT_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CLOUD_WEB_SEARCH_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AUTOML_IMAGE_LABELING_CREATE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AUTOML_IMAGE_LABELING_LOAD_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.IS_MODEL_DOWNLOADED_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.DELETE_MODEL_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_CUSTOM_MODEL_INFERENCE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_ON_DEVICE_FACE_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_ON_DEVICE_BARCODE_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_ON_DEVICE_OBJECT_INFERENCE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_ON_DEVICE_TEXT_DETECTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_ON_DEVICE_POSE_DETECTION_LOG_EVENT_FIELD, (Object) null);
        // This is the other event slot taken from the input, the aggregated segmentation event
        // with tag 47. Every later slot is null.
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD, pipeline.OooO00o());
        objectEncoderContext.add(MlKitLogEventEncoder.PIPELINE_ACCELERATION_INFERENCE_EVENTS_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.REMOTE_CONFIG_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.INPUT_IMAGE_CONSTRUCTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.LEAKED_HANDLE_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CAMERA_SOURCE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.LANGUAGE_IDENTIFICATION_OPTIONAL_MODULE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.FACE_DETECTION_OPTIONAL_MODULE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.NL_CLASSIFIER_OPTIONAL_MODULE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.NL_CLASSIFIER_CLIENT_LIBRARY_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ACCELERATION_ALLOWLIST_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.TOXICITY_DETECTION_CREATE_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.TOXICITY_DETECTION_LOAD_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.TOXICITY_DETECTION_INFERENCE_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.BARCODE_DETECTION_OPTIONAL_MODULE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CUSTOM_IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CODE_SCANNER_SCAN_API_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CODE_SCANNER_OPTIONAL_MODULE_EVENT_FIELD, (Object) null);
    }
    
    // Each field descriptor carries its protobuf tag number as a property.
    static {
        // INSTANCE is created before any descriptor is assigned. This causes no harm because the
        // constructor reads no descriptor. The JVM also finishes this whole block before another
        // thread can reach encode through INSTANCE.
        INSTANCE = new MlKitLogEventEncoder();
        // Each descriptor gets its own builder and its own tag object, and none of them is shared
        // between fields.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("systemInfo");
        o0000oo tag = new o0000oo();
        tag.OooO00o(1);
        builder.withProperty(tag.OooO0O0());
        SYSTEM_INFO_FIELD = builder.build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventName");
        o0000oo tag2 = new o0000oo();
        tag2.OooO00o(2);
        builder2.withProperty(tag2.OooO0O0());
        EVENT_NAME_FIELD = builder2.build();
        // Descriptors are built in the same order as the field declarations, not by tag.
        // isThickClient takes tag 37 and clientType takes tag 61 right after tags 1 and 2.
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("isThickClient");
        o0000oo tag3 = new o0000oo();
        tag3.OooO00o(37);
        builder3.withProperty(tag3.OooO0O0());
        IS_THICK_CLIENT_FIELD = builder3.build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("clientType");
        o0000oo tag4 = new o0000oo();
        tag4.OooO00o(61);
        builder4.withProperty(tag4.OooO0O0());
        CLIENT_TYPE_FIELD = builder4.build();
        // Tags 3 through 17 are spread over the model download, custom model inference, on-device
        // and cloud fields below, not kept in one block.
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("modelDownloadLogEvent");
        o0000oo tag5 = new o0000oo();
        tag5.OooO00o(3);
        builder5.withProperty(tag5.OooO0O0());
        MODEL_DOWNLOAD_LOG_EVENT_FIELD = builder5.build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("customModelLoadLogEvent");
        o0000oo tag6 = new o0000oo();
        tag6.OooO00o(20);
        builder6.withProperty(tag6.OooO0O0());
        CUSTOM_MODEL_LOAD_LOG_EVENT_FIELD = builder6.build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("customModelInferenceLogEvent");
        o0000oo tag7 = new o0000oo();
        tag7.OooO00o(4);
        builder7.withProperty(tag7.OooO0O0());
        CUSTOM_MODEL_INFERENCE_LOG_EVENT_FIELD = builder7.build();
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder("customModelCreateLogEvent");
        o0000oo tag8 = new o0000oo();
        tag8.OooO00o(29);
        builder8.withProperty(tag8.OooO0O0());
        CUSTOM_MODEL_CREATE_LOG_EVENT_FIELD = builder8.build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
        o0000oo tag9 = new o0000oo();
        tag9.OooO00o(5);
        builder9.withProperty(tag9.OooO0O0());
        ON_DEVICE_FACE_DETECTION_LOG_EVENT_FIELD = builder9.build();
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder("onDeviceFaceLoadLogEvent");
        o0000oo tag10 = new o0000oo();
        tag10.OooO00o(59);
        builder10.withProperty(tag10.OooO0O0());
        ON_DEVICE_FACE_LOAD_LOG_EVENT_FIELD = builder10.build();
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
        o0000oo tag11 = new o0000oo();
        tag11.OooO00o(6);
        builder11.withProperty(tag11.OooO0O0());
        ON_DEVICE_TEXT_DETECTION_LOG_EVENT_FIELD = builder11.build();
        FieldDescriptor.Builder builder12 = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        o0000oo tag12 = new o0000oo();
        tag12.OooO00o(7);
        builder12.withProperty(tag12.OooO0O0());
        ON_DEVICE_BARCODE_DETECTION_LOG_EVENT_FIELD = builder12.build();
        FieldDescriptor.Builder builder13 = FieldDescriptor.builder("onDeviceBarcodeLoadLogEvent");
        o0000oo tag13 = new o0000oo();
        tag13.OooO00o(58);
        builder13.withProperty(tag13.OooO0O0());
        ON_DEVICE_BARCODE_LOAD_LOG_EVENT_FIELD = builder13.build();
        FieldDescriptor.Builder builder14 = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        o0000oo tag14 = new o0000oo();
        tag14.OooO00o(48);
        builder14.withProperty(tag14.OooO0O0());
        ON_DEVICE_IMAGE_LABEL_CREATE_LOG_EVENT_FIELD = builder14.build();
        FieldDescriptor.Builder builder15 = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        o0000oo tag15 = new o0000oo();
        tag15.OooO00o(49);
        builder15.withProperty(tag15.OooO0O0());
        ON_DEVICE_IMAGE_LABEL_LOAD_LOG_EVENT_FIELD = builder15.build();
        FieldDescriptor.Builder builder16 = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        o0000oo tag16 = new o0000oo();
        tag16.OooO00o(18);
        builder16.withProperty(tag16.OooO0O0());
        ON_DEVICE_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD = builder16.build();
        FieldDescriptor.Builder builder17 = FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
        o0000oo tag17 = new o0000oo();
        tag17.OooO00o(26);
        builder17.withProperty(tag17.OooO0O0());
        ON_DEVICE_OBJECT_CREATE_LOG_EVENT_FIELD = builder17.build();
        FieldDescriptor.Builder builder18 = FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
        o0000oo tag18 = new o0000oo();
        tag18.OooO00o(27);
        builder18.withProperty(tag18.OooO0O0());
        ON_DEVICE_OBJECT_LOAD_LOG_EVENT_FIELD = builder18.build();
        FieldDescriptor.Builder builder19 = FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
        o0000oo tag19 = new o0000oo();
        tag19.OooO00o(28);
        builder19.withProperty(tag19.OooO0O0());
        ON_DEVICE_OBJECT_INFERENCE_LOG_EVENT_FIELD = builder19.build();
        FieldDescriptor.Builder builder20 = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        o0000oo tag20 = new o0000oo();
        tag20.OooO00o(44);
        builder20.withProperty(tag20.OooO0O0());
        ON_DEVICE_POSE_DETECTION_LOG_EVENT_FIELD = builder20.build();
        // Tag 45 here and tag 47 on the aggregated segmentation descriptor are the two event tags
        // that encode fills from the input.
        FieldDescriptor.Builder builder21 = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        o0000oo tag21 = new o0000oo();
        tag21.OooO00o(45);
        builder21.withProperty(tag21.OooO0O0());
        ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD = builder21.build();
        FieldDescriptor.Builder builder22 = FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
        o0000oo tag22 = new o0000oo();
        tag22.OooO00o(19);
        builder22.withProperty(tag22.OooO0O0());
        ON_DEVICE_SMART_REPLY_LOG_EVENT_FIELD = builder22.build();
        FieldDescriptor.Builder builder23 = FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
        o0000oo tag23 = new o0000oo();
        tag23.OooO00o(21);
        builder23.withProperty(tag23.OooO0O0());
        ON_DEVICE_LANGUAGE_IDENTIFICATION_LOG_EVENT_FIELD = builder23.build();
        FieldDescriptor.Builder builder24 = FieldDescriptor.builder("onDeviceTranslationLogEvent");
        o0000oo tag24 = new o0000oo();
        tag24.OooO00o(22);
        builder24.withProperty(tag24.OooO0O0());
        ON_DEVICE_TRANSLATION_LOG_EVENT_FIELD = builder24.build();
        FieldDescriptor.Builder builder25 = FieldDescriptor.builder("cloudFaceDetectionLogEvent");
        o0000oo tag25 = new o0000oo();
        tag25.OooO00o(8);
        builder25.withProperty(tag25.OooO0O0());
        CLOUD_FACE_DETECTION_LOG_EVENT_FIELD = builder25.build();
        FieldDescriptor.Builder builder26 = FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
        o0000oo tag26 = new o0000oo();
        tag26.OooO00o(9);
        builder26.withProperty(tag26.OooO0O0());
        CLOUD_CROP_HINT_DETECTION_LOG_EVENT_FIELD = builder26.build();
        FieldDescriptor.Builder builder27 = FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
        o0000oo tag27 = new o0000oo();
        tag27.OooO00o(10);
        builder27.withProperty(tag27.OooO0O0());
        CLOUD_DOCUMENT_TEXT_DETECTION_LOG_EVENT_FIELD = builder27.build();
        FieldDescriptor.Builder builder28 = FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
        o0000oo tag28 = new o0000oo();
        tag28.OooO00o(11);
        builder28.withProperty(tag28.OooO0O0());
        CLOUD_IMAGE_PROPERTIES_DETECTION_LOG_EVENT_FIELD = builder28.build();
        FieldDescriptor.Builder builder29 = FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
        o0000oo tag29 = new o0000oo();
        tag29.OooO00o(12);
        builder29.withProperty(tag29.OooO0O0());
        CLOUD_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD = builder29.build();
        FieldDescriptor.Builder builder30 = FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
        o0000oo tag30 = new o0000oo();
        tag30.OooO00o(13);
        builder30.withProperty(tag30.OooO0O0());
        CLOUD_LANDMARK_DETECTION_LOG_EVENT_FIELD = builder30.build();
        FieldDescriptor.Builder builder31 = FieldDescriptor.builder("cloudLogoDetectionLogEvent");
        o0000oo tag31 = new o0000oo();
        tag31.OooO00o(14);
        builder31.withProperty(tag31.OooO0O0());
        CLOUD_LOGO_DETECTION_LOG_EVENT_FIELD = builder31.build();
        FieldDescriptor.Builder builder32 = FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
        o0000oo tag32 = new o0000oo();
        tag32.OooO00o(15);
        builder32.withProperty(tag32.OooO0O0());
        CLOUD_SAFE_SEARCH_DETECTION_LOG_EVENT_FIELD = builder32.build();
        FieldDescriptor.Builder builder33 = FieldDescriptor.builder("cloudTextDetectionLogEvent");
        o0000oo tag33 = new o0000oo();
        tag33.OooO00o(16);
        builder33.withProperty(tag33.OooO0O0());
        CLOUD_TEXT_DETECTION_LOG_EVENT_FIELD = builder33.build();
        FieldDescriptor.Builder builder34 = FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
        o0000oo tag34 = new o0000oo();
        tag34.OooO00o(17);
        builder34.withProperty(tag34.OooO0O0());
        CLOUD_WEB_SEARCH_DETECTION_LOG_EVENT_FIELD = builder34.build();
        FieldDescriptor.Builder builder35 = FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
        o0000oo tag35 = new o0000oo();
        tag35.OooO00o(23);
        builder35.withProperty(tag35.OooO0O0());
        AUTOML_IMAGE_LABELING_CREATE_LOG_EVENT_FIELD = builder35.build();
        FieldDescriptor.Builder builder36 = FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
        o0000oo tag36 = new o0000oo();
        tag36.OooO00o(24);
        builder36.withProperty(tag36.OooO0O0());
        AUTOML_IMAGE_LABELING_LOAD_LOG_EVENT_FIELD = builder36.build();
        FieldDescriptor.Builder builder37 = FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
        o0000oo tag37 = new o0000oo();
        tag37.OooO00o(25);
        builder37.withProperty(tag37.OooO0O0());
        AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD = builder37.build();
        // Tags 38, 41 and 43 are not given to any descriptor in this class. Every other number
        // from 1 to 69 is used, which makes 66 tags for 66 descriptors. A new descriptor therefore
        // needs a number that is not already taken, or two fields would share a tag.
        FieldDescriptor.Builder builder38 = FieldDescriptor.builder("isModelDownloadedLogEvent");
        o0000oo tag38 = new o0000oo();
        tag38.OooO00o(39);
        builder38.withProperty(tag38.OooO0O0());
        IS_MODEL_DOWNLOADED_LOG_EVENT_FIELD = builder38.build();
        FieldDescriptor.Builder builder39 = FieldDescriptor.builder("deleteModelLogEvent");
        o0000oo tag39 = new o0000oo();
        tag39.OooO00o(40);
        builder39.withProperty(tag39.OooO0O0());
        DELETE_MODEL_LOG_EVENT_FIELD = builder39.build();
        FieldDescriptor.Builder builder40 = FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
        o0000oo tag40 = new o0000oo();
        tag40.OooO00o(30);
        builder40.withProperty(tag40.OooO0O0());
        AGGREGATED_AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD = builder40.build();
        FieldDescriptor.Builder builder41 = FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
        o0000oo tag41 = new o0000oo();
        tag41.OooO00o(31);
        builder41.withProperty(tag41.OooO0O0());
        AGGREGATED_CUSTOM_MODEL_INFERENCE_LOG_EVENT_FIELD = builder41.build();
        FieldDescriptor.Builder builder42 = FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
        o0000oo tag42 = new o0000oo();
        tag42.OooO00o(32);
        builder42.withProperty(tag42.OooO0O0());
        AGGREGATED_ON_DEVICE_FACE_DETECTION_LOG_EVENT_FIELD = builder42.build();
        FieldDescriptor.Builder builder43 = FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
        o0000oo tag43 = new o0000oo();
        tag43.OooO00o(33);
        builder43.withProperty(tag43.OooO0O0());
        AGGREGATED_ON_DEVICE_BARCODE_DETECTION_LOG_EVENT_FIELD = builder43.build();
        FieldDescriptor.Builder builder44 = FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
        o0000oo tag44 = new o0000oo();
        tag44.OooO00o(34);
        builder44.withProperty(tag44.OooO0O0());
        AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD = builder44.build();
        FieldDescriptor.Builder builder45 = FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
        o0000oo tag45 = new o0000oo();
        tag45.OooO00o(35);
        builder45.withProperty(tag45.OooO0O0());
        AGGREGATED_ON_DEVICE_OBJECT_INFERENCE_LOG_EVENT_FIELD = builder45.build();
        FieldDescriptor.Builder builder46 = FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
        o0000oo tag46 = new o0000oo();
        tag46.OooO00o(36);
        builder46.withProperty(tag46.OooO0O0());
        AGGREGATED_ON_DEVICE_TEXT_DETECTION_LOG_EVENT_FIELD = builder46.build();
        FieldDescriptor.Builder builder47 = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        o0000oo tag47 = new o0000oo();
        tag47.OooO00o(46);
        builder47.withProperty(tag47.OooO0O0());
        AGGREGATED_ON_DEVICE_POSE_DETECTION_LOG_EVENT_FIELD = builder47.build();
        FieldDescriptor.Builder builder48 = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        o0000oo tag48 = new o0000oo();
        tag48.OooO00o(47);
        builder48.withProperty(tag48.OooO0O0());
        AGGREGATED_ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD = builder48.build();
        // Tag 69 is the highest tag in this class, yet this descriptor comes before others whose
        // tags lie between 42 and 68.
        FieldDescriptor.Builder builder49 = FieldDescriptor.builder("pipelineAccelerationInferenceEvents");
        o0000oo tag49 = new o0000oo();
        tag49.OooO00o(69);
        builder49.withProperty(tag49.OooO0O0());
        PIPELINE_ACCELERATION_INFERENCE_EVENTS_FIELD = builder49.build();
        FieldDescriptor.Builder builder50 = FieldDescriptor.builder("remoteConfigLogEvent");
        o0000oo tag50 = new o0000oo();
        tag50.OooO00o(42);
        builder50.withProperty(tag50.OooO0O0());
        REMOTE_CONFIG_LOG_EVENT_FIELD = builder50.build();
        FieldDescriptor.Builder builder51 = FieldDescriptor.builder("inputImageConstructionLogEvent");
        o0000oo tag51 = new o0000oo();
        tag51.OooO00o(50);
        builder51.withProperty(tag51.OooO0O0());
        INPUT_IMAGE_CONSTRUCTION_LOG_EVENT_FIELD = builder51.build();
        FieldDescriptor.Builder builder52 = FieldDescriptor.builder("leakedHandleEvent");
        o0000oo tag52 = new o0000oo();
        tag52.OooO00o(51);
        builder52.withProperty(tag52.OooO0O0());
        LEAKED_HANDLE_EVENT_FIELD = builder52.build();
        FieldDescriptor.Builder builder53 = FieldDescriptor.builder("cameraSourceLogEvent");
        o0000oo tag53 = new o0000oo();
        tag53.OooO00o(52);
        builder53.withProperty(tag53.OooO0O0());
        CAMERA_SOURCE_LOG_EVENT_FIELD = builder53.build();
        FieldDescriptor.Builder builder54 = FieldDescriptor.builder("imageLabelOptionalModuleLogEvent");
        o0000oo tag54 = new o0000oo();
        tag54.OooO00o(53);
        builder54.withProperty(tag54.OooO0O0());
        IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder54.build();
        FieldDescriptor.Builder builder55 = FieldDescriptor.builder("languageIdentificationOptionalModuleLogEvent");
        o0000oo tag55 = new o0000oo();
        tag55.OooO00o(54);
        builder55.withProperty(tag55.OooO0O0());
        LANGUAGE_IDENTIFICATION_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder55.build();
        // faceDetectionOptionalModuleLogEvent takes tag 60, placed between neighbours with tags 54
        // and 55, so this part of the list is not in tag order either.
        FieldDescriptor.Builder builder56 = FieldDescriptor.builder("faceDetectionOptionalModuleLogEvent");
        o0000oo tag56 = new o0000oo();
        tag56.OooO00o(60);
        builder56.withProperty(tag56.OooO0O0());
        FACE_DETECTION_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder56.build();
        FieldDescriptor.Builder builder57 = FieldDescriptor.builder("nlClassifierOptionalModuleLogEvent");
        o0000oo tag57 = new o0000oo();
        tag57.OooO00o(55);
        builder57.withProperty(tag57.OooO0O0());
        NL_CLASSIFIER_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder57.build();
        FieldDescriptor.Builder builder58 = FieldDescriptor.builder("nlClassifierClientLibraryLogEvent");
        o0000oo tag58 = new o0000oo();
        tag58.OooO00o(56);
        builder58.withProperty(tag58.OooO0O0());
        NL_CLASSIFIER_CLIENT_LIBRARY_LOG_EVENT_FIELD = builder58.build();
        FieldDescriptor.Builder builder59 = FieldDescriptor.builder("accelerationAllowlistLogEvent");
        o0000oo tag59 = new o0000oo();
        tag59.OooO00o(57);
        builder59.withProperty(tag59.OooO0O0());
        ACCELERATION_ALLOWLIST_LOG_EVENT_FIELD = builder59.build();
        FieldDescriptor.Builder builder60 = FieldDescriptor.builder("toxicityDetectionCreateEvent");
        o0000oo tag60 = new o0000oo();
        tag60.OooO00o(62);
        builder60.withProperty(tag60.OooO0O0());
        TOXICITY_DETECTION_CREATE_EVENT_FIELD = builder60.build();
        FieldDescriptor.Builder builder61 = FieldDescriptor.builder("toxicityDetectionLoadEvent");
        o0000oo tag61 = new o0000oo();
        tag61.OooO00o(63);
        builder61.withProperty(tag61.OooO0O0());
        TOXICITY_DETECTION_LOAD_EVENT_FIELD = builder61.build();
        FieldDescriptor.Builder builder62 = FieldDescriptor.builder("toxicityDetectionInferenceEvent");
        o0000oo tag62 = new o0000oo();
        tag62.OooO00o(64);
        builder62.withProperty(tag62.OooO0O0());
        TOXICITY_DETECTION_INFERENCE_EVENT_FIELD = builder62.build();
        FieldDescriptor.Builder builder63 = FieldDescriptor.builder("barcodeDetectionOptionalModuleLogEvent");
        o0000oo tag63 = new o0000oo();
        tag63.OooO00o(65);
        builder63.withProperty(tag63.OooO0O0());
        BARCODE_DETECTION_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder63.build();
        FieldDescriptor.Builder builder64 = FieldDescriptor.builder("customImageLabelOptionalModuleLogEvent");
        o0000oo tag64 = new o0000oo();
        tag64.OooO00o(66);
        builder64.withProperty(tag64.OooO0O0());
        CUSTOM_IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder64.build();
        FieldDescriptor.Builder builder65 = FieldDescriptor.builder("codeScannerScanApiEvent");
        o0000oo tag65 = new o0000oo();
        tag65.OooO00o(67);
        builder65.withProperty(tag65.OooO0O0());
        CODE_SCANNER_SCAN_API_EVENT_FIELD = builder65.build();
        FieldDescriptor.Builder builder66 = FieldDescriptor.builder("codeScannerOptionalModuleEvent");
        o0000oo tag66 = new o0000oo();
        tag66.OooO00o(68);
        builder66.withProperty(tag66.OooO0O0());
        CODE_SCANNER_OPTIONAL_MODULE_EVENT_FIELD = builder66.build();
    }
}
