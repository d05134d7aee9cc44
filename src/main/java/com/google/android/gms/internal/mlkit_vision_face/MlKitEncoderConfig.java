/*
 * Registers an object encoder for each of this package's value classes with the encoder
 * configuration builder passed to configure, pairing each class literal with its encoder's shared
 * INSTANCE. The class argument fixes the pairing, not the names, so an encoder's name need not
 * echo its class, as when FaceDetectorConfig takes LogEventEncoder4. The class keeps no state
 * besides its own singleton, so configuring several builders gives each the same mappings.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class MlKitEncoderConfig implements com.google.firebase.encoders.config.Configurator {
    /**
     * Typed as the Configurator interface, so callers see only configure. The private constructor
     * leaves this as the sole instance.
     */
    public static final com.google.firebase.encoders.config.Configurator INSTANCE = new MlKitEncoderConfig();

    private MlKitEncoderConfig() {
    }

    /**
     * Each registerEncoder call adds one class-to-encoder mapping to the builder passed in. The
     * method reads nothing else and returns nothing, so the builder alone carries the result. No
     * class literal appears twice below, so no registration here displaces another.
     */
    @Override
    public final void configure(com.google.firebase.encoders.config.EncoderConfig builder) {
        // Encoders are passed as singletons, so one encoder object serves every value of its class
        // for all users of a configured builder.
        builder.registerEncoder(FaceDetectorConfig.class, LogEventEncoder4.INSTANCE);
        builder.registerEncoder(DetectorMetadata.class, DetectorMetadataEncoder.INSTANCE);
        builder.registerEncoder(ResultMarker.class, ResultMarkerEncoder.INSTANCE);
        // ImageInfoKey, UnsupportedValue and ModelKey are paired with MarkerFour, MarkerThree and
        // MarkerFive. Each pairing comes from the arguments of its own call, not from any
        // numbering in the names.
        builder.registerEncoder(ImageInfoKey.class, MarkerFour.INSTANCE);
        builder.registerEncoder(UnsupportedValue.class, MarkerThree.INSTANCE);
        builder.registerEncoder(ModelKey.class, MarkerFive.INSTANCE);
        builder.registerEncoder(FaceOptionsHolder.class, FaceOptionsHolderEncoder.INSTANCE);
        builder.registerEncoder(FaceLandmarkHolder.class, FaceLandmarkHolderEncoder.INSTANCE);
        builder.registerEncoder(FaceDetectionMetadata.class, FaceDetectionMetadataEncoder.INSTANCE);
        // ErrorEventEncoder2.encode throws after its casts, so encoding an ErrorEvent with it
        // raises NullPointerException. The same holds for the IdentifiedLanguage, LanguagePair,
        // StageDevice, ResultOk, MetricSamples, MetricResult and LanguageDuration registrations.
        builder.registerEncoder(ErrorEvent.class, ErrorEventEncoder2.INSTANCE);
        builder.registerEncoder(FaceEventKey.class, TensorInfoEncoder.INSTANCE);
        builder.registerEncoder(FaceStatusHolder.class, FaceStatusHolderEncoder.INSTANCE);
        builder.registerEncoder(FaceMetrics.class, InferenceCommonLogEventEncoder.INSTANCE);
        builder.registerEncoder(FaceRecord.class, FaceRecordEncoder.INSTANCE);
        builder.registerEncoder(ModelOptions.class, ModelOptionsEncoder.INSTANCE);
        builder.registerEncoder(FaceOptions.class, FaceDetectorOptionsEncoder2.INSTANCE);
        builder.registerEncoder(FaceFlags.class, ErrorCodeEncoder2.INSTANCE);
        builder.registerEncoder(FaceLogRecord.class, FaceLogRecordEncoder.INSTANCE);
        builder.registerEncoder(FaceEventLog.class, FaceEventLogEncoder.INSTANCE);
        builder.registerEncoder(FaceOperation.class, FaceOperationEncoder.INSTANCE);
        builder.registerEncoder(ImageFormat.class, FormatEncoder.INSTANCE);
        builder.registerEncoder(ModelResult.class, StubEventEncoder.INSTANCE);
        builder.registerEncoder(FaceBatch.class, MarkerNine.INSTANCE);
        builder.registerEncoder(FaceInference.class, MarkerEleven.INSTANCE);
        builder.registerEncoder(FaceDetectionLog.class, FaceDetectionLogEncoder.INSTANCE);
        builder.registerEncoder(FaceDetectionResult.class, FaceDetectionResultEncoder.INSTANCE);
        builder.registerEncoder(FaceSession.class, EquatableRecord.INSTANCE);
        builder.registerEncoder(FaceSessionLog.class, FaceSessionLogEncoder.INSTANCE);
        builder.registerEncoder(FaceTrackingLog.class, MarkerFifteen.INSTANCE);
        builder.registerEncoder(FaceStatusLog.class, MarkerFourteen.INSTANCE);
        builder.registerEncoder(FaceLogBatch.class, FaceLogBatchEncoder.INSTANCE);
        // FaceProcessingLog is paired with ImageInfoBuilder.INSTANCE and FaceImageInfo with
        // ImageInfo.INSTANCE, so those objects act as encoders here whatever their names suggest.
        builder.registerEncoder(FaceProcessingLog.class, ImageInfoBuilder.INSTANCE);
        builder.registerEncoder(FaceSessionInfo.class, MarkerSixteen.INSTANCE);
        builder.registerEncoder(FaceImageInfo.class, ImageInfo.INSTANCE);
        builder.registerEncoder(FaceImageMetrics.class, MarkerEighteen.INSTANCE);
        builder.registerEncoder(FaceLandmarkMetrics.class, MarkerSeventeen.INSTANCE);
        builder.registerEncoder(FaceContourMetrics.class, ConfidenceEncoder.INSTANCE);
        builder.registerEncoder(FaceLogs.class, MarkerTen.INSTANCE);
        builder.registerEncoder(ClassificationMarker.class, ClassificationMarkerEncoder.INSTANCE);
        builder.registerEncoder(IdentifiedLanguage.class, IdentifiedLanguageEncoder.INSTANCE);
        builder.registerEncoder(FaceLogTiming.class, MarkerTwelve.INSTANCE);
        builder.registerEncoder(FaceLogEvent.class, MarkerThirteen.INSTANCE);
        builder.registerEncoder(FaceLogRecordTiming.class, InferenceCommonLogEventBuilder.INSTANCE);
        builder.registerEncoder(LanguagePair.class, LanguagePairEncoder.INSTANCE);
        builder.registerEncoder(EmptyMarkerB.class, InferenceLogEventDetailsEncoder.INSTANCE);
        // ReservedPlaceholderC is an empty class, so its values carry no fields of their own. The
        // same goes for the ReservedPlaceholder classes D, E, B and A registered further down.
        builder.registerEncoder(ReservedPlaceholderC.class, FaceDetectorOptionsEncoder.INSTANCE);
        builder.registerEncoder(FaceLandmarkHolder2.class, InferenceLogEventTraceEncoder.INSTANCE);
        builder.registerEncoder(FaceResultHolder.class, InferenceLogEventEncoder.INSTANCE);
        builder.registerEncoder(EmptyMarkerC.class, InferenceLogEventBatchEncoder.INSTANCE);
        builder.registerEncoder(EmptyMarkerA.class, InferenceLogEventRecordEncoder.INSTANCE);
        builder.registerEncoder(ReservedPlaceholderD.class, InferenceCommonLogEventEncoder2.INSTANCE);
        builder.registerEncoder(ReservedPlaceholderE.class, InferenceLogEventSummaryEncoder.INSTANCE);
        builder.registerEncoder(FaceEncoderRegistry.class, InferenceLogEventSessionEncoder.INSTANCE);
        builder.registerEncoder(FaceEventRegistry.class, InferenceLogEventMetadataEncoder.INSTANCE);
        builder.registerEncoder(FaceMetadataHolder.class, FaceMetadataHolderEncoder.INSTANCE);
        // EmptyHolderH goes to ErrorCodeEncoder, while FaceFlags above goes to ErrorCodeEncoder2.
        // These are two separate encoder objects.
        builder.registerEncoder(EmptyHolderH.class, ErrorCodeEncoder.INSTANCE);
        builder.registerEncoder(EmptyHolderI.class, EmptyHolderIEncoder.INSTANCE);
        builder.registerEncoder(FaceVisionHolder.class, FaceVisionHolderEncoder.INSTANCE);
        builder.registerEncoder(DetectorMarker.class, ModelInfoEncoder2.INSTANCE);
        builder.registerEncoder(FaceContourHolder.class, ModelInfoEncoder.INSTANCE);
        builder.registerEncoder(LogEventInference.class, LogEventInferenceEncoder.INSTANCE);
        builder.registerEncoder(FaceResultKey.class, OptionsEventEncoder.INSTANCE);
        builder.registerEncoder(FaceFrameStatistics.class, LatencyStatsEncoder.INSTANCE);
        builder.registerEncoder(LogEventHolder.class, LogEventEncoder3.INSTANCE);
        builder.registerEncoder(LogEventStatsHolder.class, LogEventStatsHolderEncoder.INSTANCE);
        builder.registerEncoder(DetectorOptions.class, LogEventEncoder.INSTANCE);
        builder.registerEncoder(DetectorOptions2.class, FaceDetectionEventEncoder.INSTANCE);
        builder.registerEncoder(EmptyHolderA.class, LogEventStatsEncoder3.INSTANCE);
        builder.registerEncoder(LatencyHolder.class, LatencyHolderEncoder.INSTANCE);
        builder.registerEncoder(ConfidenceHolder.class, LogEventStatsEncoder.INSTANCE);
        builder.registerEncoder(ResultKey.class, ResultKeyEncoder.INSTANCE);
        builder.registerEncoder(EmptyHolderE.class, LogEventStatsEncoder4.INSTANCE);
        builder.registerEncoder(StubEqualityA.class, ResultEventEncoder.INSTANCE);
        builder.registerEncoder(EmptyHolderG.class, LogEventCountEncoder.INSTANCE);
        builder.registerEncoder(StubEqualityC.class, StubEqualityCEncoder.INSTANCE);
        builder.registerEncoder(EmptyHolderF.class, LogEventStatsEncoder2.INSTANCE);
        builder.registerEncoder(StubEqualityB.class, StubEqualityBEncoder.INSTANCE);
        builder.registerEncoder(EventHolder.class, EventHolderEncoder.INSTANCE);
        builder.registerEncoder(OptionsKey.class, OptionsKeyEncoder.INSTANCE);
        builder.registerEncoder(ModelResultHolder.class, ModelResultHolderEncoder.INSTANCE);
        builder.registerEncoder(ModelEventHolder.class, ModelEventHolderEncoder.INSTANCE);
        builder.registerEncoder(DetectorEvent.class, DetectorEventEncoder.INSTANCE);
        builder.registerEncoder(DetectorResult.class, MarkerTwo.INSTANCE);
        builder.registerEncoder(DetectorEventBatch.class, DetectorEventBatchEncoder.INSTANCE);
        builder.registerEncoder(ClientLibraryInfo.class, ClientLibraryInfoEncoder.INSTANCE);
        // ResultHolder is given InferenceCommonLogEvent.INSTANCE as its encoder, even though that
        // name has no Encoder suffix.
        builder.registerEncoder(ResultHolder.class, InferenceCommonLogEvent.INSTANCE);
        // StageDevice goes to StageDeviceEncoder, which names stageId and device as tags 1 and 2
        // before its encode throws.
        builder.registerEncoder(StageDevice.class, StageDeviceEncoder.INSTANCE);
        builder.registerEncoder(FaceEvent.class, SourceErrorEncoder.INSTANCE);
        // ResultOk, MetricSamples and MetricResult map to encoders whose descriptors name result
        // and ok, then numSamples, errorCode and metricResults, then metric and result.
        builder.registerEncoder(ResultOk.class, ResultOkEncoder.INSTANCE);
        builder.registerEncoder(MetricSamples.class, MetricSamplesEncoder.INSTANCE);
        builder.registerEncoder(MetricResult.class, MetricResultEncoder.INSTANCE);
        builder.registerEncoder(LanguageEntry.class, LanguageEntryEncoder.INSTANCE);
        builder.registerEncoder(LandmarkMarker.class, DetectionEventEncoder3.INSTANCE);
        builder.registerEncoder(TrackingMarker.class, MarkerZero.INSTANCE);
        builder.registerEncoder(ReservedPlaceholderB.class, ReservedPlaceholderBEncoder.INSTANCE);
        builder.registerEncoder(FaceResultMarker.class, DetectionEventEncoder2.INSTANCE);
        builder.registerEncoder(ContourMarker.class, ErrorEventEncoder.INSTANCE);
        builder.registerEncoder(FaceDetectorStub.class, OptionsEventEncoder2.INSTANCE);
        builder.registerEncoder(FaceEventBatch.class, MarkerSeven.INSTANCE);
        builder.registerEncoder(FaceContourHolder2.class, MarkerSix.INSTANCE);
        builder.registerEncoder(FaceDetectionHolder.class, FaceDetectionHolderEncoder.INSTANCE);
        builder.registerEncoder(LanguageErrorInfo.class, LanguageErrorInfoEncoder.INSTANCE);
        // LanguageDuration maps to LanguageDurationEncoder, which names language, durationMs and
        // errorCode as tags 1 to 3.
        builder.registerEncoder(LanguageDuration.class, LanguageDurationEncoder.INSTANCE);
        builder.registerEncoder(LanguageResult.class, MarkerOne.INSTANCE);
        builder.registerEncoder(ReservedPlaceholderA.class, DurationEventEncoder.INSTANCE);
        builder.registerEncoder(FaceTrackingHolder.class, FaceTrackingHolderEncoder.INSTANCE);
        builder.registerEncoder(FaceTracking.class, SupportedFormatsEncoder.INSTANCE);
        // To support a new value class, add one registerEncoder line pairing its class literal
        // with its encoder's INSTANCE. A class with no line here gets no encoder from this
        // configuration.
        builder.registerEncoder(FaceDetectorHolder.class, DetectionEventEncoder.INSTANCE);
    }
}
