/*
 * Gathers the pairing of each value class listed below with the ObjectEncoder singleton that
 * writes it. A caller hands the shared INSTANCE to a Firebase encoder builder, which calls
 * configure with its EncoderConfig. Each registerEncoder call then adds one class-to-encoder entry
 * to that builder. No state is kept here: the builder owns the registrations and each encoder is
 * its own singleton. The pairings are fixed by these lines and not by names, and several encoders
 * are named after a class other than the one they are bound to.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * Implements the Firebase encoders Configurator interface, so its whole effect is what configure
 * does to the builder passed in.
 */
public final class MlKitEncoderConfig implements Configurator {
    /**
     * Shared instance with no fields; configure only writes to its argument, so this one object
     * can configure any number of builders.
     */
    public static final Configurator INSTANCE = new MlKitEncoderConfig();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private MlKitEncoderConfig() { }

    /**
     * Each call binds one class to one encoder on the given builder. registerEncoder's generic
     * signature takes an ObjectEncoder for that class or a supertype, so the compiler rejects a
     * pairing whose encoder cannot accept the class. The return value is ignored because every
     * call targets the same builder.
     */
    @Override
    public final void configure(EncoderConfig<?> builder) {
        // ModelInfoHolder is written by MlKitLogEventEncoder, not by an encoder named after it.
        // The types its getters return (ClientInfo, EventMetadata, ModelConfig, ConfigValues,
        // ImageInfoHolder) each have their own line in this method.
        builder.registerEncoder(ModelInfoHolder.class, MlKitLogEventEncoder.INSTANCE);
        builder.registerEncoder(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        // EventMetadata is paired with DownloadEventEncoder and InferenceEventWrapper with
        // ModelDownloadEncoder. Encoder names do not follow class names here, so when tracing
        // output, match by this line rather than by name.
        builder.registerEncoder(EventMetadata.class, DownloadEventEncoder.INSTANCE);
        builder.registerEncoder(InferenceEventWrapper.class, ModelDownloadEncoder.INSTANCE);
        builder.registerEncoder(ModelInfoRecord.class, ModelEncoder.INSTANCE);
        builder.registerEncoder(MlKitValueOne.class, MlKitValueOneEncoder.INSTANCE);
        builder.registerEncoder(ModelLoadUtils.class, ModelLoadUtilsEncoder.INSTANCE);
        builder.registerEncoder(TaskResultHelper.class, TaskResultHelperEncoder.INSTANCE);
        builder.registerEncoder(ConfigValidator.class, ConfigValidatorEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwentyEighteen.class, MlKitStubTwentyEighteenEncoder.INSTANCE);
        // ValueHolderA goes to TensorEncoder, and TaskHelper on the next line goes to
        // OptionsEventEncoder2. That is a separate encoder from OptionsEventEncoder, which is used
        // for ConfigHelper further down.
        builder.registerEncoder(ValueHolderA.class, TensorEncoder.INSTANCE);
        builder.registerEncoder(TaskHelper.class, OptionsEventEncoder2.INSTANCE);
        builder.registerEncoder(MlKitStubSix.class, MlKitStubSixEncoder.INSTANCE);
        builder.registerEncoder(StatsRecord.class, StatsRecordEncoder.INSTANCE);
        builder.registerEncoder(CommonIdentity.class, CommonIdentityEncoder.INSTANCE);
        builder.registerEncoder(MlKitValueSix.class, MlKitValueSixEncoder.INSTANCE);
        // ErrorCodeEncoder serves MlKitStubSeven while ErrorCodeEncoder2 serves EventHolder. The
        // numbered twins are separate registrations, so swapping them changes which encoder each
        // class is written with.
        builder.registerEncoder(MlKitStubSeven.class, ErrorCodeEncoder.INSTANCE);
        // InferenceLogEventEncoder (for MlKitStubNineteen) and InferenceLogEventEncoder2 (for
        // MlKitStubFour, two lines down) are likewise distinct encoders.
        builder.registerEncoder(MlKitStubNineteen.class, InferenceLogEventEncoder.INSTANCE);
        builder.registerEncoder(MlKitValueFive.class, LanguageOptionEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubFour.class, InferenceLogEventEncoder2.INSTANCE);
        builder.registerEncoder(FormatEvent.class, FormatEncoder.INSTANCE);
        builder.registerEncoder(EmptyStubG.class, ErrorInfoEncoder.INSTANCE);
        // DetectorErrorEncoder2 belongs to MlKitStubFive, while DetectorErrorEncoder is registered
        // for TaskUtils near the end.
        builder.registerEncoder(MlKitStubFive.class, DetectorErrorEncoder2.INSTANCE);
        builder.registerEncoder(MlKitValueTwo.class, MlKitValueTwoEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubEight.class, MlKitStubEightEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubNine.class, MlKitStubNineEncoder.INSTANCE);
        // MlKitEmptySpec declares no fields, so whatever is written for it is decided entirely by
        // MlKitEmptySpecEncoder.
        builder.registerEncoder(MlKitEmptySpec.class, MlKitEmptySpecEncoder.INSTANCE);
        builder.registerEncoder(ValueHolderB.class, ValueHolderBEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubFourteen.class, MlKitStubFourteenEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubFifteen.class, MlKitStubFifteenEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubThree.class, MlKitStubThreeEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubSixteen.class, MlKitStubSixteenEncoder.INSTANCE);
        builder.registerEncoder(MlKitValueThree.class, MlKitValueThreeEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubSeventeen.class, MlKitStubSeventeenEncoder.INSTANCE);
        builder.registerEncoder(MlKitValueFour.class, MlKitValueFourEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwenty.class, MlKitStubTwentyEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubEighteen.class, MlKitStubEighteenEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubThirteen.class, MlKitStubThirteenEncoder.INSTANCE);
        builder.registerEncoder(ModelConfigUtils.class, ModelConfigUtilsEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubEleven.class, MlKitStubElevenEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTen.class, MlKitStubTenEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwelve.class, MlKitStubTwelveEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwentyOne.class, MlKitStubTwentyOneEncoder.INSTANCE);
        builder.registerEncoder(LanguagePair.class, LanguagePairEncoder.INSTANCE);
        // MetricsUtils is written by InferenceCommonLogEventEncoder. The Utils and Helper classes
        // in this list are registered as value types, like the rest.
        builder.registerEncoder(MetricsUtils.class, InferenceCommonLogEventEncoder.INSTANCE);
        builder.registerEncoder(CommonLogHelper.class, CommonLogHelperEncoder.INSTANCE);
        builder.registerEncoder(EventBatchHelper.class, EventBatchHelperEncoder.INSTANCE);
        builder.registerEncoder(EmptyStubB.class, EmptyStubBEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwentyFive.class, MlKitStubTwentyFiveEncoder.INSTANCE);
        builder.registerEncoder(MetricsHelper.class, MetricsHelperEncoder.INSTANCE);
        builder.registerEncoder(MarkerFourteen.class, MarkerFourteenEncoder.INSTANCE);
        builder.registerEncoder(ImageInfoBuilder.class, ImageInfoBuilderEncoder.INSTANCE);
        builder.registerEncoder(MarkerSixteen.class, OptionsLogEventEncoder.INSTANCE);
        builder.registerEncoder(ImageInfo.class, ImageInfoEncoder.INSTANCE);
        builder.registerEncoder(ModelLoadHelper.class, ModelLoadHelperEncoder.INSTANCE);
        builder.registerEncoder(EventHolder.class, ErrorCodeEncoder2.INSTANCE);
        builder.registerEncoder(ResultHolder.class, ResultHolderEncoder.INSTANCE);
        builder.registerEncoder(SessionHolder.class, SessionHolderEncoder.INSTANCE);
        // ModelConfig and ConfigValues are the values behind ModelInfoHolder's tag 39 and tag 40
        // getters. They are written by ModelInfoEncoder2 and ModelEventEncoder respectively.
        builder.registerEncoder(ModelConfig.class, ModelInfoEncoder2.INSTANCE);
        builder.registerEncoder(ConfigValues.class, ModelEventEncoder.INSTANCE);
        builder.registerEncoder(LogEvent.class, LogEventEncoder.INSTANCE);
        builder.registerEncoder(ErrorEvent.class, ErrorEventEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwentyFour.class, MlKitStubTwentyFourEncoder.INSTANCE);
        builder.registerEncoder(ModelDownloadLogEvent.class, ModelDownloadLogEventEncoder.INSTANCE);
        builder.registerEncoder(TaskEvent.class, TaskEventEncoder.INSTANCE);
        builder.registerEncoder(InferenceLogEvent.class, InferenceEventEncoder.INSTANCE);
        builder.registerEncoder(ValueWrapper.class, ValueWrapperEncoder.INSTANCE);
        builder.registerEncoder(InferenceStats.class, InferenceStatsEncoder2.INSTANCE);
        builder.registerEncoder(MetricRecord.class, MetricRecordEncoder.INSTANCE);
        builder.registerEncoder(StatsLogEvent.class, StatsLogEventEncoder.INSTANCE);
        builder.registerEncoder(MeasureEvent.class, MeasureEventEncoder.INSTANCE);
        builder.registerEncoder(DataRecord.class, DataRecordEncoder.INSTANCE);
        builder.registerEncoder(TimingEvent.class, TimingEventEncoder.INSTANCE);
        builder.registerEncoder(ConfigHolder.class, ConfigHolderEncoder.INSTANCE);
        builder.registerEncoder(PairWrapper.class, PairWrapperEncoder.INSTANCE);
        builder.registerEncoder(MetricHolder.class, MetricHolderEncoder.INSTANCE);
        builder.registerEncoder(KeyWrapper.class, KeyWrapperEncoder.INSTANCE);
        builder.registerEncoder(StateHolder.class, StateHolderEncoder.INSTANCE);
        builder.registerEncoder(TokenWrapper.class, TokenWrapperEncoder.INSTANCE);
        builder.registerEncoder(ClientEvent.class, ClientEventEncoder.INSTANCE);
        builder.registerEncoder(DiagnosticEvent.class, DiagnosticEventEncoder.INSTANCE);
        builder.registerEncoder(ErrorReport.class, ErrorReportEncoder.INSTANCE);
        // ModelInfo uses ModelInfoEncoder, a different registration from the ModelInfoEncoder2
        // used for ModelConfig.
        builder.registerEncoder(ModelInfo.class, ModelInfoEncoder.INSTANCE);
        builder.registerEncoder(EnvironmentEvent.class, EnvironmentEventEncoder.INSTANCE);
        builder.registerEncoder(JobEvent.class, JobEventEncoder.INSTANCE);
        builder.registerEncoder(PipelineInfo.class, PipelineEncoder.INSTANCE);
        builder.registerEncoder(StageEvent.class, StageEventEncoder.INSTANCE);
        builder.registerEncoder(SourceEvent.class, SourceErrorEncoder.INSTANCE);
        builder.registerEncoder(ResultEvent.class, ResultEventEncoder.INSTANCE);
        builder.registerEncoder(MetricsEvent.class, MetricsEncoder.INSTANCE);
        builder.registerEncoder(MetricEvent.class, MetricEventEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwentyEight.class, MlKitStubTwentyEightEncoder.INSTANCE);
        builder.registerEncoder(ImageEvent.class, ImageEventEncoder.INSTANCE);
        // ImageInfoHolder, the type returned by ModelInfoHolder's tag 51 getter, is written by
        // ApiEncoder.
        builder.registerEncoder(ImageInfoHolder.class, ApiEncoder.INSTANCE);
        builder.registerEncoder(EventBatchUtils.class, EventBatchUtilsEncoder.INSTANCE);
        // ConfigDefaults and ConfigHelper (next line) are paired with event encoders:
        // DetectorEventEncoder and OptionsEventEncoder.
        builder.registerEncoder(ConfigDefaults.class, DetectorEventEncoder.INSTANCE);
        builder.registerEncoder(ConfigHelper.class, OptionsEventEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwentyThree.class, MlKitStubTwentyThreeEncoder.INSTANCE);
        // EmptyStubH goes to EventTypeErrorEncoder and MlKitStubTwo to ErrorEventEncoder2, which
        // is distinct from the ErrorEventEncoder bound to ErrorEvent.
        builder.registerEncoder(EmptyStubH.class, EventTypeErrorEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwo.class, ErrorEventEncoder2.INSTANCE);
        builder.registerEncoder(RecordEvent.class, RecordEventEncoder.INSTANCE);
        builder.registerEncoder(LanguageErrorEvent.class, LanguageErrorEncoder.INSTANCE);
        builder.registerEncoder(LanguageEvent.class, LanguageEventEncoder.INSTANCE);
        builder.registerEncoder(InferenceLog.class, InferenceLogEncoder.INSTANCE);
        builder.registerEncoder(EmptyStubD.class, EmptyStubDEncoder.INSTANCE);
        builder.registerEncoder(TaskUtils.class, DetectorErrorEncoder.INSTANCE);
        builder.registerEncoder(MlKitStubTwentyTwo.class, MlKitStubTwentyTwoEncoder.INSTANCE);
        // Last pairing. A new class meant to be encoded needs its own line here with its encoder's
        // INSTANCE, or the builder has no entry for it.
        builder.registerEncoder(ModelCacheUtils.class, ModelCacheUtilsEncoder.INSTANCE);
    }
}
