/*
 * Turns one event object of type oOO0O0O0 into a flat set of named, tagged fields for the Firebase
 * encoders library. The static initializer builds one FieldDescriptor per field, giving each a
 * name and a tag number, and it also creates the single shared encoder. When the library calls
 * encode, the event and the output context arrive as plain Objects and are cast. Then 66 add calls
 * hand every descriptor to the context in a fixed order. Five of those calls pass values read from
 * the event's getters, and the other 61 pass null. The class keeps no per-call state, so the one
 * instance serves every event.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Implements the library's ObjectEncoder contract. The class declares no instance fields, so
 * everything encode needs comes from its two arguments and the static descriptors below.
 */
final class MlKitLogEventEncoder implements ObjectEncoder {
    /**
     * The one shared encoder, created as the first step of the static initializer. Because the
     * constructor is private, other code in the package reaches the encoder through this field
     * instead of constructing a new one.
     */
    static final MlKitLogEventEncoder INSTANCE;
    /**
     * Tag 1, the lowest tag in the set. In encode it is filled from OooO0o0 on the event.
     */
    private static final FieldDescriptor SYSTEM_INFO_FIELD;
    /**
     * Tag 2. In encode it is filled from OooO0OO on the event.
     */
    private static final FieldDescriptor EVENT_NAME_FIELD;
    /**
     * Tag 37. The descriptor is declared and built, but encode passes a null literal for it, so no
     * event value ever reaches this field.
     */
    private static final FieldDescriptor IS_THICK_CLIENT_FIELD;
    /**
     * Tag 61, one of the highest numbers, yet encode adds it fourth and fills it from OooO0O0.
     * Declaration order and tag order differ throughout this class, so one cannot be inferred from
     * the other.
     */
    private static final FieldDescriptor CLIENT_TYPE_FIELD;
    /**
     * From here to the last declaration, each descriptor names one kind of log event. Their tags
     * start at 3 but do not rise steadily with declaration order.
     */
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
    /**
     * Tag 45. It is the first of the two event descriptors that encode fills from the event, here
     * from OooO0Oo.
     */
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
    /**
     * The three AutoML descriptors take the consecutive tags 23, 24 and 25.
     */
    private static final FieldDescriptor AUTOML_IMAGE_LABELING_CREATE_LOG_EVENT_FIELD;
    private static final FieldDescriptor AUTOML_IMAGE_LABELING_LOAD_LOG_EVENT_FIELD;
    private static final FieldDescriptor AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor IS_MODEL_DOWNLOADED_LOG_EVENT_FIELD;
    private static final FieldDescriptor DELETE_MODEL_LOG_EVENT_FIELD;
    /**
     * The nine aggregated descriptors use tags 30 to 36 for the first seven, then 46 and 47 for
     * pose detection and segmentation.
     */
    private static final FieldDescriptor AGGREGATED_AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_CUSTOM_MODEL_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_FACE_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_BARCODE_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_OBJECT_INFERENCE_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_TEXT_DETECTION_LOG_EVENT_FIELD;
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_POSE_DETECTION_LOG_EVENT_FIELD;
    /**
     * Tag 47, the second event descriptor fed from the event, from OooO00o. It pairs with the
     * per-event segmentation descriptor at tag 45.
     */
    private static final FieldDescriptor AGGREGATED_ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD;
    /**
     * Tag 69, the highest number in the whole set, even though it is declared well before the end
     * of the list.
     */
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
    /**
     * The last seven descriptors, from here down, take the unbroken run of tags 62 to 68 in
     * declaration order.
     */
    private static final FieldDescriptor TOXICITY_DETECTION_CREATE_EVENT_FIELD;
    private static final FieldDescriptor TOXICITY_DETECTION_LOAD_EVENT_FIELD;
    private static final FieldDescriptor TOXICITY_DETECTION_INFERENCE_EVENT_FIELD;
    private static final FieldDescriptor BARCODE_DETECTION_OPTIONAL_MODULE_LOG_EVENT_FIELD;
    private static final FieldDescriptor CUSTOM_IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD;
    private static final FieldDescriptor CODE_SCANNER_SCAN_API_EVENT_FIELD;
    private static final FieldDescriptor CODE_SCANNER_OPTIONAL_MODULE_EVENT_FIELD;
    
    /**
     * The constructor is private, so no second encoder is made outside this class. It reads none
     * of the static descriptors, which is why the static initializer can call it before any
     * descriptor is assigned.
     */
    private MlKitLogEventEncoder() {
        super();
    }
    
    // Only the system info, event name, client type and segmentation events are filled in; every other event is written as null.
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // The first argument must be an oOO0O0O0, or the cast throws ClassCastException before
        // anything reaches the context. A null first argument passes the cast but fails with
        // NullPointerException at the first getter call below.
        final oOO0O0O0 pipeline = (oOO0O0O0) o;
        // The second argument must be the library's ObjectEncoderContext. Any other type fails
        // here, still before the first add.
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        // Each add returns the context, but that return value is discarded and every call goes to
        // the same context object. If any add throws IOException, encode stops at that call, and
        // the fields added before it remain handed to the context.
        objectEncoderContext.add(MlKitLogEventEncoder.SYSTEM_INFO_FIELD, pipeline.OooO0o0());
        // The getter result is passed as is, with no null check. A null returned here reaches the
        // context the same way as the literal nulls further down.
        objectEncoderContext.add(MlKitLogEventEncoder.EVENT_NAME_FIELD, pipeline.OooO0OO());
        // The (Object) cast makes each of these null calls bind to the Object-valued add overload
        // rather than any other overload of add.
        objectEncoderContext.add(MlKitLogEventEncoder.IS_THICK_CLIENT_FIELD, (Object) null);
        // clientType is the third and last top-level value read from the event. Everything after
        // it is an event descriptor.
        objectEncoderContext.add(MlKitLogEventEncoder.CLIENT_TYPE_FIELD, pipeline.OooO0O0());
        // From here to the end, the adds follow the field declaration order exactly, one call per
        // descriptor. Comparing the two lists side by side shows whether any descriptor lacks an
        // add.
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
        // The per-event segmentation field gets its value from OooO0Oo. This one and the
        // aggregated segmentation field further down are the only event descriptors given a value
        // from the event.
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD, pipeline.OooO0Oo());
        // Nulls resume with smart reply. The tags drop back to 19, 21 and 22 right after the 44
        // and 45 above, another case where add order does not follow tag order.
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_SMART_REPLY_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_LANGUAGE_IDENTIFICATION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.ON_DEVICE_TRANSLATION_LOG_EVENT_FIELD, (Object) null);
        // The ten cloud descriptors, from here through web search, use tags 8 to 17 in one
        // unbroken run that matches their order here.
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
        // Tags 39 and 40 sit between the AutoML group at 23 to 25 and the aggregated group that
        // starts at 30.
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
        // The aggregated segmentation value comes from OooO00o, the last of the five getters
        // encode calls. Together with the four earlier getters, it bounds the event data that
        // reaches the output.
        objectEncoderContext.add(MlKitLogEventEncoder.AGGREGATED_ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD, pipeline.OooO00o());
        // Every add after this point passes null. One event's output therefore never depends on
        // more than the five getter results read above.
        objectEncoderContext.add(MlKitLogEventEncoder.PIPELINE_ACCELERATION_INFERENCE_EVENTS_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.REMOTE_CONFIG_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.INPUT_IMAGE_CONSTRUCTION_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.LEAKED_HANDLE_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.CAMERA_SOURCE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD, (Object) null);
        objectEncoderContext.add(MlKitLogEventEncoder.LANGUAGE_IDENTIFICATION_OPTIONAL_MODULE_LOG_EVENT_FIELD, (Object) null);
        // The face detection optional module carries tag 60, although the calls on either side of
        // it carry tags 54 and 55.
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
        // This final add uses tag 68. Once it completes, each of the 66 descriptors has been
        // handed to the context exactly once for this event, and encode returns nothing.
        objectEncoderContext.add(MlKitLogEventEncoder.CODE_SCANNER_OPTIONAL_MODULE_EVENT_FIELD, (Object) null);
    }
    
    // Each field descriptor carries its protobuf tag number as a property.
    static {
        // INSTANCE is assigned first, which works because the private constructor reads no
        // descriptor. Java class initialization also finishes this whole block before another
        // thread can read INSTANCE.
        INSTANCE = new MlKitLogEventEncoder();
        // Every descriptor goes through the same four steps: start a builder with the field name,
        // set the tag on a fresh FieldConfigBuilder, attach the built config as a property, then
        // build and store the descriptor. For this first one, the name "systemInfo" is paired with
        // tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("systemInfo");
        // A new FieldConfigBuilder per descriptor ties each tag setting to exactly one field. Each
        // of the 66 blocks creates its own.
        FieldConfigBuilder tag = new FieldConfigBuilder();
        tag.setTag(1);
        // The property is attached before build is called on this builder, so the descriptor built
        // on the next line includes it.
        builder.withProperty(tag.build());
        // Each static final field must be assigned exactly once, and the compiler checks that all
        // 66 descriptors are set somewhere in this block.
        SYSTEM_INFO_FIELD = builder.build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventName");
        FieldConfigBuilder tag2 = new FieldConfigBuilder();
        tag2.setTag(2);
        builder2.withProperty(tag2.build());
        EVENT_NAME_FIELD = builder2.build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("isThickClient");
        FieldConfigBuilder tag3 = new FieldConfigBuilder();
        // isThickClient is third by name but takes tag 37. The tag, not the position in this
        // block, identifies the field.
        tag3.setTag(37);
        builder3.withProperty(tag3.build());
        IS_THICK_CLIENT_FIELD = builder3.build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("clientType");
        FieldConfigBuilder tag4 = new FieldConfigBuilder();
        // clientType takes 61, the highest tag among the four top-level fields. The others are 1,
        // 2 and 37.
        tag4.setTag(61);
        builder4.withProperty(tag4.build());
        CLIENT_TYPE_FIELD = builder4.build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("modelDownloadLogEvent");
        FieldConfigBuilder tag5 = new FieldConfigBuilder();
        tag5.setTag(3);
        builder5.withProperty(tag5.build());
        MODEL_DOWNLOAD_LOG_EVENT_FIELD = builder5.build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("customModelLoadLogEvent");
        FieldConfigBuilder tag6 = new FieldConfigBuilder();
        tag6.setTag(20);
        builder6.withProperty(tag6.build());
        CUSTOM_MODEL_LOAD_LOG_EVENT_FIELD = builder6.build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("customModelInferenceLogEvent");
        FieldConfigBuilder tag7 = new FieldConfigBuilder();
        tag7.setTag(4);
        builder7.withProperty(tag7.build());
        CUSTOM_MODEL_INFERENCE_LOG_EVENT_FIELD = builder7.build();
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder("customModelCreateLogEvent");
        FieldConfigBuilder tag8 = new FieldConfigBuilder();
        tag8.setTag(29);
        builder8.withProperty(tag8.build());
        CUSTOM_MODEL_CREATE_LOG_EVENT_FIELD = builder8.build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
        FieldConfigBuilder tag9 = new FieldConfigBuilder();
        tag9.setTag(5);
        builder9.withProperty(tag9.build());
        ON_DEVICE_FACE_DETECTION_LOG_EVENT_FIELD = builder9.build();
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder("onDeviceFaceLoadLogEvent");
        FieldConfigBuilder tag10 = new FieldConfigBuilder();
        // Face load takes 59 and barcode load takes 58 a little further down. Both sit far from
        // the detection tags 5 and 7 of the same features.
        tag10.setTag(59);
        builder10.withProperty(tag10.build());
        ON_DEVICE_FACE_LOAD_LOG_EVENT_FIELD = builder10.build();
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
        FieldConfigBuilder tag11 = new FieldConfigBuilder();
        tag11.setTag(6);
        builder11.withProperty(tag11.build());
        ON_DEVICE_TEXT_DETECTION_LOG_EVENT_FIELD = builder11.build();
        FieldDescriptor.Builder builder12 = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        FieldConfigBuilder tag12 = new FieldConfigBuilder();
        tag12.setTag(7);
        builder12.withProperty(tag12.build());
        ON_DEVICE_BARCODE_DETECTION_LOG_EVENT_FIELD = builder12.build();
        FieldDescriptor.Builder builder13 = FieldDescriptor.builder("onDeviceBarcodeLoadLogEvent");
        FieldConfigBuilder tag13 = new FieldConfigBuilder();
        tag13.setTag(58);
        builder13.withProperty(tag13.build());
        ON_DEVICE_BARCODE_LOAD_LOG_EVENT_FIELD = builder13.build();
        FieldDescriptor.Builder builder14 = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        FieldConfigBuilder tag14 = new FieldConfigBuilder();
        // Image label create and load take 48 and 49, while image label detection below takes 18.
        tag14.setTag(48);
        builder14.withProperty(tag14.build());
        ON_DEVICE_IMAGE_LABEL_CREATE_LOG_EVENT_FIELD = builder14.build();
        FieldDescriptor.Builder builder15 = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        FieldConfigBuilder tag15 = new FieldConfigBuilder();
        tag15.setTag(49);
        builder15.withProperty(tag15.build());
        ON_DEVICE_IMAGE_LABEL_LOAD_LOG_EVENT_FIELD = builder15.build();
        FieldDescriptor.Builder builder16 = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        FieldConfigBuilder tag16 = new FieldConfigBuilder();
        tag16.setTag(18);
        builder16.withProperty(tag16.build());
        ON_DEVICE_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD = builder16.build();
        FieldDescriptor.Builder builder17 = FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
        FieldConfigBuilder tag17 = new FieldConfigBuilder();
        tag17.setTag(26);
        builder17.withProperty(tag17.build());
        ON_DEVICE_OBJECT_CREATE_LOG_EVENT_FIELD = builder17.build();
        FieldDescriptor.Builder builder18 = FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
        FieldConfigBuilder tag18 = new FieldConfigBuilder();
        tag18.setTag(27);
        builder18.withProperty(tag18.build());
        ON_DEVICE_OBJECT_LOAD_LOG_EVENT_FIELD = builder18.build();
        FieldDescriptor.Builder builder19 = FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
        FieldConfigBuilder tag19 = new FieldConfigBuilder();
        tag19.setTag(28);
        builder19.withProperty(tag19.build());
        ON_DEVICE_OBJECT_INFERENCE_LOG_EVENT_FIELD = builder19.build();
        FieldDescriptor.Builder builder20 = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        FieldConfigBuilder tag20 = new FieldConfigBuilder();
        tag20.setTag(44);
        builder20.withProperty(tag20.build());
        ON_DEVICE_POSE_DETECTION_LOG_EVENT_FIELD = builder20.build();
        FieldDescriptor.Builder builder21 = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        FieldConfigBuilder tag21 = new FieldConfigBuilder();
        // Tag 45 for per-event segmentation, matching the value encode reads from OooO0Oo.
        tag21.setTag(45);
        builder21.withProperty(tag21.build());
        ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD = builder21.build();
        FieldDescriptor.Builder builder22 = FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
        FieldConfigBuilder tag22 = new FieldConfigBuilder();
        tag22.setTag(19);
        builder22.withProperty(tag22.build());
        ON_DEVICE_SMART_REPLY_LOG_EVENT_FIELD = builder22.build();
        FieldDescriptor.Builder builder23 = FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
        FieldConfigBuilder tag23 = new FieldConfigBuilder();
        tag23.setTag(21);
        builder23.withProperty(tag23.build());
        ON_DEVICE_LANGUAGE_IDENTIFICATION_LOG_EVENT_FIELD = builder23.build();
        FieldDescriptor.Builder builder24 = FieldDescriptor.builder("onDeviceTranslationLogEvent");
        FieldConfigBuilder tag24 = new FieldConfigBuilder();
        tag24.setTag(22);
        builder24.withProperty(tag24.build());
        ON_DEVICE_TRANSLATION_LOG_EVENT_FIELD = builder24.build();
        FieldDescriptor.Builder builder25 = FieldDescriptor.builder("cloudFaceDetectionLogEvent");
        FieldConfigBuilder tag25 = new FieldConfigBuilder();
        // The cloud run starts here at 8 and climbs by one per block up to web search at 17.
        tag25.setTag(8);
        builder25.withProperty(tag25.build());
        CLOUD_FACE_DETECTION_LOG_EVENT_FIELD = builder25.build();
        FieldDescriptor.Builder builder26 = FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
        FieldConfigBuilder tag26 = new FieldConfigBuilder();
        tag26.setTag(9);
        builder26.withProperty(tag26.build());
        CLOUD_CROP_HINT_DETECTION_LOG_EVENT_FIELD = builder26.build();
        FieldDescriptor.Builder builder27 = FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
        FieldConfigBuilder tag27 = new FieldConfigBuilder();
        tag27.setTag(10);
        builder27.withProperty(tag27.build());
        CLOUD_DOCUMENT_TEXT_DETECTION_LOG_EVENT_FIELD = builder27.build();
        FieldDescriptor.Builder builder28 = FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
        FieldConfigBuilder tag28 = new FieldConfigBuilder();
        tag28.setTag(11);
        builder28.withProperty(tag28.build());
        CLOUD_IMAGE_PROPERTIES_DETECTION_LOG_EVENT_FIELD = builder28.build();
        FieldDescriptor.Builder builder29 = FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
        FieldConfigBuilder tag29 = new FieldConfigBuilder();
        tag29.setTag(12);
        builder29.withProperty(tag29.build());
        CLOUD_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD = builder29.build();
        FieldDescriptor.Builder builder30 = FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
        FieldConfigBuilder tag30 = new FieldConfigBuilder();
        tag30.setTag(13);
        builder30.withProperty(tag30.build());
        CLOUD_LANDMARK_DETECTION_LOG_EVENT_FIELD = builder30.build();
        FieldDescriptor.Builder builder31 = FieldDescriptor.builder("cloudLogoDetectionLogEvent");
        FieldConfigBuilder tag31 = new FieldConfigBuilder();
        tag31.setTag(14);
        builder31.withProperty(tag31.build());
        CLOUD_LOGO_DETECTION_LOG_EVENT_FIELD = builder31.build();
        FieldDescriptor.Builder builder32 = FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
        FieldConfigBuilder tag32 = new FieldConfigBuilder();
        tag32.setTag(15);
        builder32.withProperty(tag32.build());
        CLOUD_SAFE_SEARCH_DETECTION_LOG_EVENT_FIELD = builder32.build();
        FieldDescriptor.Builder builder33 = FieldDescriptor.builder("cloudTextDetectionLogEvent");
        FieldConfigBuilder tag33 = new FieldConfigBuilder();
        tag33.setTag(16);
        builder33.withProperty(tag33.build());
        CLOUD_TEXT_DETECTION_LOG_EVENT_FIELD = builder33.build();
        FieldDescriptor.Builder builder34 = FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
        FieldConfigBuilder tag34 = new FieldConfigBuilder();
        tag34.setTag(17);
        builder34.withProperty(tag34.build());
        CLOUD_WEB_SEARCH_DETECTION_LOG_EVENT_FIELD = builder34.build();
        FieldDescriptor.Builder builder35 = FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
        FieldConfigBuilder tag35 = new FieldConfigBuilder();
        tag35.setTag(23);
        builder35.withProperty(tag35.build());
        AUTOML_IMAGE_LABELING_CREATE_LOG_EVENT_FIELD = builder35.build();
        FieldDescriptor.Builder builder36 = FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
        FieldConfigBuilder tag36 = new FieldConfigBuilder();
        tag36.setTag(24);
        builder36.withProperty(tag36.build());
        AUTOML_IMAGE_LABELING_LOAD_LOG_EVENT_FIELD = builder36.build();
        FieldDescriptor.Builder builder37 = FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
        FieldConfigBuilder tag37 = new FieldConfigBuilder();
        tag37.setTag(25);
        builder37.withProperty(tag37.build());
        AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD = builder37.build();
        FieldDescriptor.Builder builder38 = FieldDescriptor.builder("isModelDownloadedLogEvent");
        FieldConfigBuilder tag38 = new FieldConfigBuilder();
        tag38.setTag(39);
        builder38.withProperty(tag38.build());
        IS_MODEL_DOWNLOADED_LOG_EVENT_FIELD = builder38.build();
        FieldDescriptor.Builder builder39 = FieldDescriptor.builder("deleteModelLogEvent");
        FieldConfigBuilder tag39 = new FieldConfigBuilder();
        tag39.setTag(40);
        builder39.withProperty(tag39.build());
        DELETE_MODEL_LOG_EVENT_FIELD = builder39.build();
        FieldDescriptor.Builder builder40 = FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
        FieldConfigBuilder tag40 = new FieldConfigBuilder();
        // The aggregated run starts at 30 here and climbs by one per block to 36 for text
        // detection.
        tag40.setTag(30);
        builder40.withProperty(tag40.build());
        AGGREGATED_AUTOML_IMAGE_LABELING_INFERENCE_LOG_EVENT_FIELD = builder40.build();
        FieldDescriptor.Builder builder41 = FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
        FieldConfigBuilder tag41 = new FieldConfigBuilder();
        tag41.setTag(31);
        builder41.withProperty(tag41.build());
        AGGREGATED_CUSTOM_MODEL_INFERENCE_LOG_EVENT_FIELD = builder41.build();
        FieldDescriptor.Builder builder42 = FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
        FieldConfigBuilder tag42 = new FieldConfigBuilder();
        tag42.setTag(32);
        builder42.withProperty(tag42.build());
        AGGREGATED_ON_DEVICE_FACE_DETECTION_LOG_EVENT_FIELD = builder42.build();
        FieldDescriptor.Builder builder43 = FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
        FieldConfigBuilder tag43 = new FieldConfigBuilder();
        tag43.setTag(33);
        builder43.withProperty(tag43.build());
        AGGREGATED_ON_DEVICE_BARCODE_DETECTION_LOG_EVENT_FIELD = builder43.build();
        FieldDescriptor.Builder builder44 = FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
        FieldConfigBuilder tag44 = new FieldConfigBuilder();
        tag44.setTag(34);
        builder44.withProperty(tag44.build());
        AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION_LOG_EVENT_FIELD = builder44.build();
        FieldDescriptor.Builder builder45 = FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
        FieldConfigBuilder tag45 = new FieldConfigBuilder();
        tag45.setTag(35);
        builder45.withProperty(tag45.build());
        AGGREGATED_ON_DEVICE_OBJECT_INFERENCE_LOG_EVENT_FIELD = builder45.build();
        FieldDescriptor.Builder builder46 = FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
        FieldConfigBuilder tag46 = new FieldConfigBuilder();
        tag46.setTag(36);
        builder46.withProperty(tag46.build());
        AGGREGATED_ON_DEVICE_TEXT_DETECTION_LOG_EVENT_FIELD = builder46.build();
        FieldDescriptor.Builder builder47 = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        FieldConfigBuilder tag47 = new FieldConfigBuilder();
        tag47.setTag(46);
        builder47.withProperty(tag47.build());
        AGGREGATED_ON_DEVICE_POSE_DETECTION_LOG_EVENT_FIELD = builder47.build();
        FieldDescriptor.Builder builder48 = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        FieldConfigBuilder tag48 = new FieldConfigBuilder();
        // Tag 47 for aggregated segmentation, the second descriptor encode fills from the event.
        tag48.setTag(47);
        builder48.withProperty(tag48.build());
        AGGREGATED_ON_DEVICE_SEGMENTATION_LOG_EVENT_FIELD = builder48.build();
        FieldDescriptor.Builder builder49 = FieldDescriptor.builder("pipelineAccelerationInferenceEvents");
        FieldConfigBuilder tag49 = new FieldConfigBuilder();
        // 69 is the largest tag in the set, and it appears here in the middle of the block rather
        // than at its end.
        tag49.setTag(69);
        builder49.withProperty(tag49.build());
        PIPELINE_ACCELERATION_INFERENCE_EVENTS_FIELD = builder49.build();
        FieldDescriptor.Builder builder50 = FieldDescriptor.builder("remoteConfigLogEvent");
        FieldConfigBuilder tag50 = new FieldConfigBuilder();
        tag50.setTag(42);
        builder50.withProperty(tag50.build());
        REMOTE_CONFIG_LOG_EVENT_FIELD = builder50.build();
        FieldDescriptor.Builder builder51 = FieldDescriptor.builder("inputImageConstructionLogEvent");
        FieldConfigBuilder tag51 = new FieldConfigBuilder();
        tag51.setTag(50);
        builder51.withProperty(tag51.build());
        INPUT_IMAGE_CONSTRUCTION_LOG_EVENT_FIELD = builder51.build();
        FieldDescriptor.Builder builder52 = FieldDescriptor.builder("leakedHandleEvent");
        FieldConfigBuilder tag52 = new FieldConfigBuilder();
        tag52.setTag(51);
        builder52.withProperty(tag52.build());
        LEAKED_HANDLE_EVENT_FIELD = builder52.build();
        FieldDescriptor.Builder builder53 = FieldDescriptor.builder("cameraSourceLogEvent");
        FieldConfigBuilder tag53 = new FieldConfigBuilder();
        tag53.setTag(52);
        builder53.withProperty(tag53.build());
        CAMERA_SOURCE_LOG_EVENT_FIELD = builder53.build();
        FieldDescriptor.Builder builder54 = FieldDescriptor.builder("imageLabelOptionalModuleLogEvent");
        FieldConfigBuilder tag54 = new FieldConfigBuilder();
        tag54.setTag(53);
        builder54.withProperty(tag54.build());
        IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder54.build();
        FieldDescriptor.Builder builder55 = FieldDescriptor.builder("languageIdentificationOptionalModuleLogEvent");
        FieldConfigBuilder tag55 = new FieldConfigBuilder();
        tag55.setTag(54);
        builder55.withProperty(tag55.build());
        LANGUAGE_IDENTIFICATION_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder55.build();
        FieldDescriptor.Builder builder56 = FieldDescriptor.builder("faceDetectionOptionalModuleLogEvent");
        FieldConfigBuilder tag56 = new FieldConfigBuilder();
        // Face detection optional module takes 60, outside the run 53 to 57 used by the blocks
        // around it.
        tag56.setTag(60);
        builder56.withProperty(tag56.build());
        FACE_DETECTION_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder56.build();
        FieldDescriptor.Builder builder57 = FieldDescriptor.builder("nlClassifierOptionalModuleLogEvent");
        FieldConfigBuilder tag57 = new FieldConfigBuilder();
        tag57.setTag(55);
        builder57.withProperty(tag57.build());
        NL_CLASSIFIER_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder57.build();
        FieldDescriptor.Builder builder58 = FieldDescriptor.builder("nlClassifierClientLibraryLogEvent");
        FieldConfigBuilder tag58 = new FieldConfigBuilder();
        tag58.setTag(56);
        builder58.withProperty(tag58.build());
        NL_CLASSIFIER_CLIENT_LIBRARY_LOG_EVENT_FIELD = builder58.build();
        FieldDescriptor.Builder builder59 = FieldDescriptor.builder("accelerationAllowlistLogEvent");
        FieldConfigBuilder tag59 = new FieldConfigBuilder();
        tag59.setTag(57);
        builder59.withProperty(tag59.build());
        ACCELERATION_ALLOWLIST_LOG_EVENT_FIELD = builder59.build();
        FieldDescriptor.Builder builder60 = FieldDescriptor.builder("toxicityDetectionCreateEvent");
        FieldConfigBuilder tag60 = new FieldConfigBuilder();
        tag60.setTag(62);
        builder60.withProperty(tag60.build());
        TOXICITY_DETECTION_CREATE_EVENT_FIELD = builder60.build();
        FieldDescriptor.Builder builder61 = FieldDescriptor.builder("toxicityDetectionLoadEvent");
        FieldConfigBuilder tag61 = new FieldConfigBuilder();
        tag61.setTag(63);
        builder61.withProperty(tag61.build());
        TOXICITY_DETECTION_LOAD_EVENT_FIELD = builder61.build();
        FieldDescriptor.Builder builder62 = FieldDescriptor.builder("toxicityDetectionInferenceEvent");
        FieldConfigBuilder tag62 = new FieldConfigBuilder();
        tag62.setTag(64);
        builder62.withProperty(tag62.build());
        TOXICITY_DETECTION_INFERENCE_EVENT_FIELD = builder62.build();
        FieldDescriptor.Builder builder63 = FieldDescriptor.builder("barcodeDetectionOptionalModuleLogEvent");
        FieldConfigBuilder tag63 = new FieldConfigBuilder();
        tag63.setTag(65);
        builder63.withProperty(tag63.build());
        BARCODE_DETECTION_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder63.build();
        FieldDescriptor.Builder builder64 = FieldDescriptor.builder("customImageLabelOptionalModuleLogEvent");
        FieldConfigBuilder tag64 = new FieldConfigBuilder();
        tag64.setTag(66);
        builder64.withProperty(tag64.build());
        CUSTOM_IMAGE_LABEL_OPTIONAL_MODULE_LOG_EVENT_FIELD = builder64.build();
        FieldDescriptor.Builder builder65 = FieldDescriptor.builder("codeScannerScanApiEvent");
        FieldConfigBuilder tag65 = new FieldConfigBuilder();
        tag65.setTag(67);
        builder65.withProperty(tag65.build());
        CODE_SCANNER_SCAN_API_EVENT_FIELD = builder65.build();
        FieldDescriptor.Builder builder66 = FieldDescriptor.builder("codeScannerOptionalModuleEvent");
        FieldConfigBuilder tag66 = new FieldConfigBuilder();
        // With this last tag, 68, the 66 descriptors hold 66 distinct tags from 1 to 69, and 38,
        // 41 and 43 are unused. A new descriptor needs a tag not already taken here.
        tag66.setTag(68);
        builder66.withProperty(tag66.build());
        CODE_SCANNER_OPTIONAL_MODULE_EVENT_FIELD = builder66.build();
    }
}
