package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Stateless encoder that writes one log event as a fixed list of 66 named, tagged fields. The list
 * is the same for every event: only the values differ. One shared INSTANCE serves all callers
 * because encode keeps no state between calls.
 */
final class MlKitLogEventEncoder implements ObjectEncoder {
    /**
     * This is created before the static block below assigns the descriptors. That is harmless only
     * while the constructor reads none of them. Code that touches a descriptor during construction
     * would see null.
     */
    static final MlKitLogEventEncoder INSTANCE = new MlKitLogEventEncoder();
    /**
     * Every descriptor is final and assigned exactly once in the static block. The name string and
     * tag set there must stay paired with the matching add call in encode.
     */
    private static final FieldDescriptor systemInfoDescriptor;
    private static final FieldDescriptor eventNameDescriptor;
    private static final FieldDescriptor isThickClientDescriptor;
    private static final FieldDescriptor clientTypeDescriptor;
    private static final FieldDescriptor modelDownloadLogEventDescriptor;
    private static final FieldDescriptor customModelLoadLogEventDescriptor;
    private static final FieldDescriptor customModelInferenceLogEventDescriptor;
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
    private static final FieldDescriptor codeScannerOptionalModuleEventDescriptor;

    static {
        // Each field is built the same way: FieldDescriptor.builder takes the field name, and
        // withProperty attaches the tag from a FieldDescriptorBuilder. Name-based output keys on
        // the string and tag-based output keys on the number, so renaming a field or changing its
        // tag changes the encoded form.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("systemInfo");
        // A fresh FieldDescriptorBuilder is made for every field, so each descriptor gets exactly
        // one tag call. This holds for all 66 blocks.
        FieldDescriptorBuilder moduleDescriptor = new FieldDescriptorBuilder();
// Tags are unique across this class; every value from 1 to 69 except 38, 41 and 43 appears once. A
// new field needs a number not already listed, or two fields would share one id.
moduleDescriptor.tag(1);
builder.withProperty(moduleDescriptor.build());
systemInfoDescriptor = builder.build();
FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventName");
        FieldDescriptorBuilder moduleDescriptor2 = new FieldDescriptorBuilder();
moduleDescriptor2.tag(2);
builder2.withProperty(moduleDescriptor2.build());
eventNameDescriptor = builder2.build();
FieldDescriptor.Builder builder3 = FieldDescriptor.builder("isThickClient");
        FieldDescriptorBuilder moduleDescriptor3 = new FieldDescriptorBuilder();
// Tags follow no declaration order. This field sits third in the list but carries 37. Where a
// field appears in the list does not decide its number.
moduleDescriptor3.tag(37);
builder3.withProperty(moduleDescriptor3.build());
isThickClientDescriptor = builder3.build();
FieldDescriptor.Builder builder4 = FieldDescriptor.builder("clientType");
        FieldDescriptorBuilder moduleDescriptor4 = new FieldDescriptorBuilder();
// Fourth in declaration order but tagged 61. Moving this block elsewhere would change emission
// order in encode only, not the tag.
moduleDescriptor4.tag(61);
builder4.withProperty(moduleDescriptor4.build());
clientTypeDescriptor = builder4.build();
FieldDescriptor.Builder builder5 = FieldDescriptor.builder("modelDownloadLogEvent");
        FieldDescriptorBuilder moduleDescriptor5 = new FieldDescriptorBuilder();
moduleDescriptor5.tag(3);
builder5.withProperty(moduleDescriptor5.build());
modelDownloadLogEventDescriptor = builder5.build();
FieldDescriptor.Builder builder6 = FieldDescriptor.builder("customModelLoadLogEvent");
        FieldDescriptorBuilder moduleDescriptor6 = new FieldDescriptorBuilder();
// The custom-model fields are not contiguous. Load is 20, inference is 4 and create is 29.
moduleDescriptor6.tag(20);
builder6.withProperty(moduleDescriptor6.build());
customModelLoadLogEventDescriptor = builder6.build();
FieldDescriptor.Builder builder7 = FieldDescriptor.builder("customModelInferenceLogEvent");
        FieldDescriptorBuilder moduleDescriptor7 = new FieldDescriptorBuilder();
moduleDescriptor7.tag(4);
builder7.withProperty(moduleDescriptor7.build());
customModelInferenceLogEventDescriptor = builder7.build();
FieldDescriptor.Builder builder8 = FieldDescriptor.builder("customModelCreateLogEvent");
        FieldDescriptorBuilder moduleDescriptor8 = new FieldDescriptorBuilder();
moduleDescriptor8.tag(29);
builder8.withProperty(moduleDescriptor8.build());
customModelCreateLogEventDescriptor = builder8.build();
FieldDescriptor.Builder builder9 = FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor9 = new FieldDescriptorBuilder();
moduleDescriptor9.tag(5);
builder9.withProperty(moduleDescriptor9.build());
onDeviceFaceDetectionLogEventDescriptor = builder9.build();
FieldDescriptor.Builder builder10 = FieldDescriptor.builder("onDeviceFaceLoadLogEvent");
        FieldDescriptorBuilder moduleDescriptor10 = new FieldDescriptorBuilder();
// The face fields are split the same way: detection is 5, load is 59, and the aggregated form is
// 32.
moduleDescriptor10.tag(59);
builder10.withProperty(moduleDescriptor10.build());
onDeviceFaceLoadLogEventDescriptor = builder10.build();
FieldDescriptor.Builder builder11 = FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor11 = new FieldDescriptorBuilder();
moduleDescriptor11.tag(6);
builder11.withProperty(moduleDescriptor11.build());
onDeviceTextDetectionLogEventDescriptor = builder11.build();
FieldDescriptor.Builder builder12 = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor12 = new FieldDescriptorBuilder();
moduleDescriptor12.tag(7);
builder12.withProperty(moduleDescriptor12.build());
onDeviceBarcodeDetectionLogEventDescriptor = builder12.build();
FieldDescriptor.Builder builder13 = FieldDescriptor.builder("onDeviceBarcodeLoadLogEvent");
        FieldDescriptorBuilder moduleDescriptor13 = new FieldDescriptorBuilder();
// Barcode detection is 7 and barcode load is 58. Their neighbours in the list carry unrelated
// numbers.
moduleDescriptor13.tag(58);
builder13.withProperty(moduleDescriptor13.build());
onDeviceBarcodeLoadLogEventDescriptor = builder13.build();
FieldDescriptor.Builder builder14 = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        FieldDescriptorBuilder moduleDescriptor14 = new FieldDescriptorBuilder();
// The image-label create, load and detection fields are 48, 49 and 18, in that listing order.
moduleDescriptor14.tag(48);
builder14.withProperty(moduleDescriptor14.build());
onDeviceImageLabelCreateLogEventDescriptor = builder14.build();
FieldDescriptor.Builder builder15 = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        FieldDescriptorBuilder moduleDescriptor15 = new FieldDescriptorBuilder();
moduleDescriptor15.tag(49);
builder15.withProperty(moduleDescriptor15.build());
onDeviceImageLabelLoadLogEventDescriptor = builder15.build();
FieldDescriptor.Builder builder16 = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor16 = new FieldDescriptorBuilder();
moduleDescriptor16.tag(18);
builder16.withProperty(moduleDescriptor16.build());
onDeviceImageLabelDetectionLogEventDescriptor = builder16.build();
FieldDescriptor.Builder builder17 = FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
        FieldDescriptorBuilder moduleDescriptor17 = new FieldDescriptorBuilder();
moduleDescriptor17.tag(26);
builder17.withProperty(moduleDescriptor17.build());
onDeviceObjectCreateLogEventDescriptor = builder17.build();
FieldDescriptor.Builder builder18 = FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
        FieldDescriptorBuilder moduleDescriptor18 = new FieldDescriptorBuilder();
moduleDescriptor18.tag(27);
builder18.withProperty(moduleDescriptor18.build());
onDeviceObjectLoadLogEventDescriptor = builder18.build();
FieldDescriptor.Builder builder19 = FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
        FieldDescriptorBuilder moduleDescriptor19 = new FieldDescriptorBuilder();
moduleDescriptor19.tag(28);
builder19.withProperty(moduleDescriptor19.build());
onDeviceObjectInferenceLogEventDescriptor = builder19.build();
FieldDescriptor.Builder builder20 = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor20 = new FieldDescriptorBuilder();
moduleDescriptor20.tag(44);
builder20.withProperty(moduleDescriptor20.build());
onDevicePoseDetectionLogEventDescriptor = builder20.build();
FieldDescriptor.Builder builder21 = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        FieldDescriptorBuilder moduleDescriptor21 = new FieldDescriptorBuilder();
moduleDescriptor21.tag(45);
builder21.withProperty(moduleDescriptor21.build());
onDeviceSegmentationLogEventDescriptor = builder21.build();
FieldDescriptor.Builder builder22 = FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
        FieldDescriptorBuilder moduleDescriptor22 = new FieldDescriptorBuilder();
moduleDescriptor22.tag(19);
builder22.withProperty(moduleDescriptor22.build());
onDeviceSmartReplyLogEventDescriptor = builder22.build();
FieldDescriptor.Builder builder23 = FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
        FieldDescriptorBuilder moduleDescriptor23 = new FieldDescriptorBuilder();
moduleDescriptor23.tag(21);
builder23.withProperty(moduleDescriptor23.build());
onDeviceLanguageIdentificationLogEventDescriptor = builder23.build();
FieldDescriptor.Builder builder24 = FieldDescriptor.builder("onDeviceTranslationLogEvent");
        FieldDescriptorBuilder moduleDescriptor24 = new FieldDescriptorBuilder();
moduleDescriptor24.tag(22);
builder24.withProperty(moduleDescriptor24.build());
onDeviceTranslationLogEventDescriptor = builder24.build();
FieldDescriptor.Builder builder25 = FieldDescriptor.builder("cloudFaceDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor25 = new FieldDescriptorBuilder();
moduleDescriptor25.tag(8);
builder25.withProperty(moduleDescriptor25.build());
cloudFaceDetectionLogEventDescriptor = builder25.build();
FieldDescriptor.Builder builder26 = FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor26 = new FieldDescriptorBuilder();
moduleDescriptor26.tag(9);
builder26.withProperty(moduleDescriptor26.build());
cloudCropHintDetectionLogEventDescriptor = builder26.build();
FieldDescriptor.Builder builder27 = FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor27 = new FieldDescriptorBuilder();
moduleDescriptor27.tag(10);
builder27.withProperty(moduleDescriptor27.build());
cloudDocumentTextDetectionLogEventDescriptor = builder27.build();
FieldDescriptor.Builder builder28 = FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor28 = new FieldDescriptorBuilder();
moduleDescriptor28.tag(11);
builder28.withProperty(moduleDescriptor28.build());
cloudImagePropertiesDetectionLogEventDescriptor = builder28.build();
FieldDescriptor.Builder builder29 = FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor29 = new FieldDescriptorBuilder();
moduleDescriptor29.tag(12);
builder29.withProperty(moduleDescriptor29.build());
cloudImageLabelDetectionLogEventDescriptor = builder29.build();
FieldDescriptor.Builder builder30 = FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor30 = new FieldDescriptorBuilder();
moduleDescriptor30.tag(13);
builder30.withProperty(moduleDescriptor30.build());
cloudLandmarkDetectionLogEventDescriptor = builder30.build();
FieldDescriptor.Builder builder31 = FieldDescriptor.builder("cloudLogoDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor31 = new FieldDescriptorBuilder();
moduleDescriptor31.tag(14);
builder31.withProperty(moduleDescriptor31.build());
cloudLogoDetectionLogEventDescriptor = builder31.build();
FieldDescriptor.Builder builder32 = FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor32 = new FieldDescriptorBuilder();
moduleDescriptor32.tag(15);
builder32.withProperty(moduleDescriptor32.build());
cloudSafeSearchDetectionLogEventDescriptor = builder32.build();
FieldDescriptor.Builder builder33 = FieldDescriptor.builder("cloudTextDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor33 = new FieldDescriptorBuilder();
moduleDescriptor33.tag(16);
builder33.withProperty(moduleDescriptor33.build());
cloudTextDetectionLogEventDescriptor = builder33.build();
FieldDescriptor.Builder builder34 = FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor34 = new FieldDescriptorBuilder();
moduleDescriptor34.tag(17);
builder34.withProperty(moduleDescriptor34.build());
cloudWebSearchDetectionLogEventDescriptor = builder34.build();
FieldDescriptor.Builder builder35 = FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
        FieldDescriptorBuilder moduleDescriptor35 = new FieldDescriptorBuilder();
moduleDescriptor35.tag(23);
builder35.withProperty(moduleDescriptor35.build());
automlImageLabelingCreateLogEventDescriptor = builder35.build();
FieldDescriptor.Builder builder36 = FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
        FieldDescriptorBuilder moduleDescriptor36 = new FieldDescriptorBuilder();
moduleDescriptor36.tag(24);
builder36.withProperty(moduleDescriptor36.build());
automlImageLabelingLoadLogEventDescriptor = builder36.build();
FieldDescriptor.Builder builder37 = FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
        FieldDescriptorBuilder moduleDescriptor37 = new FieldDescriptorBuilder();
moduleDescriptor37.tag(25);
builder37.withProperty(moduleDescriptor37.build());
automlImageLabelingInferenceLogEventDescriptor = builder37.build();
// These two are adjacent in both the list and the tags, at 39 and 40. Along with 42, 44 and 45,
// they sit between the gaps at 38, 41 and 43.
FieldDescriptor.Builder builder38 = FieldDescriptor.builder("isModelDownloadedLogEvent");
        FieldDescriptorBuilder moduleDescriptor38 = new FieldDescriptorBuilder();
moduleDescriptor38.tag(39);
builder38.withProperty(moduleDescriptor38.build());
isModelDownloadedLogEventDescriptor = builder38.build();
FieldDescriptor.Builder builder39 = FieldDescriptor.builder("deleteModelLogEvent");
        FieldDescriptorBuilder moduleDescriptor39 = new FieldDescriptorBuilder();
moduleDescriptor39.tag(40);
builder39.withProperty(moduleDescriptor39.build());
deleteModelLogEventDescriptor = builder39.build();
FieldDescriptor.Builder builder40 = FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
        FieldDescriptorBuilder moduleDescriptor40 = new FieldDescriptorBuilder();
moduleDescriptor40.tag(30);
builder40.withProperty(moduleDescriptor40.build());
aggregatedAutomlImageLabelingInferenceLogEventDescriptor = builder40.build();
FieldDescriptor.Builder builder41 = FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
        FieldDescriptorBuilder moduleDescriptor41 = new FieldDescriptorBuilder();
moduleDescriptor41.tag(31);
builder41.withProperty(moduleDescriptor41.build());
aggregatedCustomModelInferenceLogEventDescriptor = builder41.build();
FieldDescriptor.Builder builder42 = FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor42 = new FieldDescriptorBuilder();
moduleDescriptor42.tag(32);
builder42.withProperty(moduleDescriptor42.build());
aggregatedOnDeviceFaceDetectionLogEventDescriptor = builder42.build();
FieldDescriptor.Builder builder43 = FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor43 = new FieldDescriptorBuilder();
moduleDescriptor43.tag(33);
builder43.withProperty(moduleDescriptor43.build());
aggregatedOnDeviceBarcodeDetectionLogEventDescriptor = builder43.build();
FieldDescriptor.Builder builder44 = FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor44 = new FieldDescriptorBuilder();
moduleDescriptor44.tag(34);
builder44.withProperty(moduleDescriptor44.build());
aggregatedOnDeviceImageLabelDetectionLogEventDescriptor = builder44.build();
FieldDescriptor.Builder builder45 = FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
        FieldDescriptorBuilder moduleDescriptor45 = new FieldDescriptorBuilder();
moduleDescriptor45.tag(35);
builder45.withProperty(moduleDescriptor45.build());
aggregatedOnDeviceObjectInferenceLogEventDescriptor = builder45.build();
FieldDescriptor.Builder builder46 = FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor46 = new FieldDescriptorBuilder();
moduleDescriptor46.tag(36);
builder46.withProperty(moduleDescriptor46.build());
aggregatedOnDeviceTextDetectionLogEventDescriptor = builder46.build();
FieldDescriptor.Builder builder47 = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        FieldDescriptorBuilder moduleDescriptor47 = new FieldDescriptorBuilder();
moduleDescriptor47.tag(46);
builder47.withProperty(moduleDescriptor47.build());
aggregatedOnDevicePoseDetectionLogEventDescriptor = builder47.build();
FieldDescriptor.Builder builder48 = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        FieldDescriptorBuilder moduleDescriptor48 = new FieldDescriptorBuilder();
moduleDescriptor48.tag(47);
builder48.withProperty(moduleDescriptor48.build());
aggregatedOnDeviceSegmentationLogEventDescriptor = builder48.build();
FieldDescriptor.Builder builder49 = FieldDescriptor.builder("pipelineAccelerationInferenceEvents");
        FieldDescriptorBuilder moduleDescriptor49 = new FieldDescriptorBuilder();
// This is the highest tag in the class at 69, even though it sits in the middle of the list. Do
// not read the largest tag as the most recently declared field.
moduleDescriptor49.tag(69);
builder49.withProperty(moduleDescriptor49.build());
pipelineAccelerationInferenceEventsDescriptor = builder49.build();
FieldDescriptor.Builder builder50 = FieldDescriptor.builder("remoteConfigLogEvent");
        FieldDescriptorBuilder moduleDescriptor50 = new FieldDescriptorBuilder();
moduleDescriptor50.tag(42);
builder50.withProperty(moduleDescriptor50.build());
remoteConfigLogEventDescriptor = builder50.build();
FieldDescriptor.Builder builder51 = FieldDescriptor.builder("inputImageConstructionLogEvent");
        FieldDescriptorBuilder moduleDescriptor51 = new FieldDescriptorBuilder();
moduleDescriptor51.tag(50);
builder51.withProperty(moduleDescriptor51.build());
inputImageConstructionLogEventDescriptor = builder51.build();
FieldDescriptor.Builder builder52 = FieldDescriptor.builder("leakedHandleEvent");
        FieldDescriptorBuilder moduleDescriptor52 = new FieldDescriptorBuilder();
moduleDescriptor52.tag(51);
builder52.withProperty(moduleDescriptor52.build());
leakedHandleEventDescriptor = builder52.build();
FieldDescriptor.Builder builder53 = FieldDescriptor.builder("cameraSourceLogEvent");
        FieldDescriptorBuilder moduleDescriptor53 = new FieldDescriptorBuilder();
moduleDescriptor53.tag(52);
builder53.withProperty(moduleDescriptor53.build());
cameraSourceLogEventDescriptor = builder53.build();
FieldDescriptor.Builder builder54 = FieldDescriptor.builder("imageLabelOptionalModuleLogEvent");
        FieldDescriptorBuilder moduleDescriptor54 = new FieldDescriptorBuilder();
moduleDescriptor54.tag(53);
builder54.withProperty(moduleDescriptor54.build());
imageLabelOptionalModuleLogEventDescriptor = builder54.build();
FieldDescriptor.Builder builder55 = FieldDescriptor.builder("languageIdentificationOptionalModuleLogEvent");
        FieldDescriptorBuilder moduleDescriptor55 = new FieldDescriptorBuilder();
moduleDescriptor55.tag(54);
builder55.withProperty(moduleDescriptor55.build());
languageIdentificationOptionalModuleLogEventDescriptor = builder55.build();
FieldDescriptor.Builder builder56 = FieldDescriptor.builder("faceDetectionOptionalModuleLogEvent");
        FieldDescriptorBuilder moduleDescriptor56 = new FieldDescriptorBuilder();
// Tagged 60, placed between the fields tagged 54 and 55. The optional-module fields are therefore
// not in numeric order either.
moduleDescriptor56.tag(60);
builder56.withProperty(moduleDescriptor56.build());
faceDetectionOptionalModuleLogEventDescriptor = builder56.build();
FieldDescriptor.Builder builder57 = FieldDescriptor.builder("nlClassifierOptionalModuleLogEvent");
        FieldDescriptorBuilder moduleDescriptor57 = new FieldDescriptorBuilder();
moduleDescriptor57.tag(55);
builder57.withProperty(moduleDescriptor57.build());
nlClassifierOptionalModuleLogEventDescriptor = builder57.build();
FieldDescriptor.Builder builder58 = FieldDescriptor.builder("nlClassifierClientLibraryLogEvent");
        FieldDescriptorBuilder moduleDescriptor58 = new FieldDescriptorBuilder();
moduleDescriptor58.tag(56);
builder58.withProperty(moduleDescriptor58.build());
nlClassifierClientLibraryLogEventDescriptor = builder58.build();
FieldDescriptor.Builder builder59 = FieldDescriptor.builder("accelerationAllowlistLogEvent");
        FieldDescriptorBuilder moduleDescriptor59 = new FieldDescriptorBuilder();
moduleDescriptor59.tag(57);
builder59.withProperty(moduleDescriptor59.build());
accelerationAllowlistLogEventDescriptor = builder59.build();
FieldDescriptor.Builder builder60 = FieldDescriptor.builder("toxicityDetectionCreateEvent");
        FieldDescriptorBuilder moduleDescriptor60 = new FieldDescriptorBuilder();
moduleDescriptor60.tag(62);
builder60.withProperty(moduleDescriptor60.build());
toxicityDetectionCreateEventDescriptor = builder60.build();
FieldDescriptor.Builder builder61 = FieldDescriptor.builder("toxicityDetectionLoadEvent");
        FieldDescriptorBuilder moduleDescriptor61 = new FieldDescriptorBuilder();
moduleDescriptor61.tag(63);
builder61.withProperty(moduleDescriptor61.build());
toxicityDetectionLoadEventDescriptor = builder61.build();
FieldDescriptor.Builder builder62 = FieldDescriptor.builder("toxicityDetectionInferenceEvent");
        FieldDescriptorBuilder moduleDescriptor62 = new FieldDescriptorBuilder();
moduleDescriptor62.tag(64);
builder62.withProperty(moduleDescriptor62.build());
toxicityDetectionInferenceEventDescriptor = builder62.build();
FieldDescriptor.Builder builder63 = FieldDescriptor.builder("barcodeDetectionOptionalModuleLogEvent");
        FieldDescriptorBuilder moduleDescriptor63 = new FieldDescriptorBuilder();
moduleDescriptor63.tag(65);
builder63.withProperty(moduleDescriptor63.build());
barcodeDetectionOptionalModuleLogEventDescriptor = builder63.build();
FieldDescriptor.Builder builder64 = FieldDescriptor.builder("customImageLabelOptionalModuleLogEvent");
        FieldDescriptorBuilder moduleDescriptor64 = new FieldDescriptorBuilder();
moduleDescriptor64.tag(66);
builder64.withProperty(moduleDescriptor64.build());
customImageLabelOptionalModuleLogEventDescriptor = builder64.build();
FieldDescriptor.Builder builder65 = FieldDescriptor.builder("codeScannerScanApiEvent");
        FieldDescriptorBuilder moduleDescriptor65 = new FieldDescriptorBuilder();
moduleDescriptor65.tag(67);
builder65.withProperty(moduleDescriptor65.build());
codeScannerScanApiEventDescriptor = builder65.build();
FieldDescriptor.Builder builder66 = FieldDescriptor.builder("codeScannerOptionalModuleEvent");
        FieldDescriptorBuilder moduleDescriptor66 = new FieldDescriptorBuilder();
moduleDescriptor66.tag(68);
builder66.withProperty(moduleDescriptor66.build());
codeScannerOptionalModuleEventDescriptor = builder66.build();
    }

    // Only the fields this event carries get a value; every other field is written as null.
    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // The cast throws ClassCastException for anything other than a ModelInfoHolder. This
        // encoder must be registered only for that type.
        final ModelInfoHolder logEvent = (ModelInfoHolder)obj;
        // The second argument must be the ObjectEncoderContext handed in by the encoding
        // framework. Each add call below writes one field into it.
        final ObjectEncoderContext context = (ObjectEncoderContext)obj2;
        // Fields are added in declaration order, not tag order. Output that keeps call order lists
        // tag 37 before tag 3.
        context.add(MlKitLogEventEncoder.systemInfoDescriptor, logEvent.getSystemInfo());
        // Only six fields take a value from the event: system info, event name, model download,
        // is-model-downloaded, delete-model and leaked handle. Whatever those getters return,
        // including null, is passed through unchanged.
        context.add(MlKitLogEventEncoder.eventNameDescriptor, logEvent.getEventName());
        // These two fields get null for every event, whatever the ModelInfoHolder holds.
        context.add(MlKitLogEventEncoder.isThickClientDescriptor, null);
        context.add(MlKitLogEventEncoder.clientTypeDescriptor, null);
        // A missing model-download payload reaches the context as null, the same as the fields
        // that are hard-wired to null.
        context.add(MlKitLogEventEncoder.modelDownloadLogEventDescriptor, logEvent.getModelDownloadLogEvent());
        // Everything from here to the next getter is null for every event. Adding a value for one
        // of these fields needs both a getter call here and data on ModelInfoHolder.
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
        // Both model-state fields come from the event and sit side by side under tags 39 and 40.
        context.add(MlKitLogEventEncoder.isModelDownloadedLogEventDescriptor, logEvent.getIsModelDownloadedLogEvent());
        context.add(MlKitLogEventEncoder.deleteModelLogEventDescriptor, logEvent.getDeleteModelLogEvent());
        // All aggregated fields, tags 30 to 36, 46 and 47, are always null from this encoder.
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
        // Leaked-handle is the only event-supplied field past tag 40. Every field after it in the
        // list is null.
        context.add(MlKitLogEventEncoder.leakedHandleEventDescriptor, logEvent.getLeakedHandleEvent());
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
        context.add(MlKitLogEventEncoder.codeScannerOptionalModuleEventDescriptor, null);
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private MlKitLogEventEncoder() {}
}
