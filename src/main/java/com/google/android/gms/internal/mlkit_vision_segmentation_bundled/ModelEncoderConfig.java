/*
 * Maps this package's model classes to the encoders that write them. A single Configurator
 * instance exists. Its configure method registers an ObjectEncoder singleton on the EncoderConfig
 * it is given for each class it lists, so an encoder built from that config can turn a registered
 * object into fields by looking up the object's class. Field names and tags live in the individual
 * encoders, such as DetectorOptionsEncoder2 for InferenceConfig. This class only pairs classes
 * with them.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class ModelEncoderConfig implements com.google.firebase.encoders.config.Configurator {
    /**
     * Typed as the Configurator interface so it can be handed to an encoder builder's
     * configureWith, which calls configure with that builder as the EncoderConfig.
     */
    public static final com.google.firebase.encoders.config.Configurator INSTANCE = new ModelEncoderConfig();

    /**
     * configure reads and stores no fields of this class, so one shared object can serve every
     * builder.
     */
    private ModelEncoderConfig() {
    }

    // Registers the encoder of every logged message type.
    @Override
    public final void configure(com.google.firebase.encoders.config.EncoderConfig encoderConfig) {
        // Each call pairs a class with the INSTANCE of its encoder. The encoder is later chosen by
        // the class of the object being written, so a new model type must be added here before it
        // can be encoded through this configuration.
        encoderConfig.registerEncoder(AnchorMessage.class, AnchorMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(BeaconMessage.class, BeaconMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(CanvasMessage.class, CanvasMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(DialMessage.class, DialMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmberMessage.class, EmberMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(FacetMessage.class, FacetMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(GaugeMessage.class, GaugeMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(HarborMessage.class, HarborMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(IslandMessage.class, IslandMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(JettyMessage.class, JettyMessageEncoder.INSTANCE);
        // ValueHolder declares no fields of its own, so its encoded form is decided by
        // ValueHolderEncoder.
        encoderConfig.registerEncoder(ValueHolder.class, ValueHolderEncoder.INSTANCE);
        encoderConfig.registerEncoder(KernelMessage.class, KernelMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(LanternMessage.class, LanternMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(MeadowMessage.class, MeadowMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(NectarMessage.class, NectarMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(OrbitMessage.class, OrbitMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(PebbleMessage.class, PebbleMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(QuartzMessage.class, QuartzMessageEncoder.INSTANCE);
        // LanguageOptions is handled by OptionsEncoder, whose name does not match the class. It
        // writes languageOption, isUsingLegacyApi and sdkVersion under tags 3, 4 and 5.
        encoderConfig.registerEncoder(LanguageOptions.class, OptionsEncoder.INSTANCE);
        encoderConfig.registerEncoder(RippleMessage.class, RippleMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(SummitMessage.class, SummitMessageEncoder.INSTANCE);
        // ErrorCodeHolder is handled by ErrorCodeEncoder2, whose one descriptor is errorCode with
        // tag 1.
        encoderConfig.registerEncoder(ErrorCodeHolder.class, ErrorCodeEncoder2.INSTANCE);
        encoderConfig.registerEncoder(TimberMessage.class, TimberMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(UmbraMessage.class, UmbraMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(ValleyMessage.class, ValleyMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(WillowMessage.class, WillowMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(ZenithMessage.class, ZenithMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(AcornMessage.class, AcornMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(BreezeMessage.class, BreezeMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(CobaltMessage.class, CobaltMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(DuneMessage.class, DuneMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(EchoMessage.class, EchoMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(FjordMessage.class, FjordMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(GlacierMessage.class, GlacierMessageEncoder.INSTANCE);
        // InferenceConfig goes to DetectorOptionsEncoder2, which writes detectorMode,
        // streamModeSmoothingRatio and rawSizeMaskEnabled with tags 1, 2 and 3 from
        // InferenceConfig's getters.
        encoderConfig.registerEncoder(InferenceConfig.class, DetectorOptionsEncoder2.INSTANCE);
        encoderConfig.registerEncoder(HorizonMessage.class, HorizonMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(IvoryMessage.class, IvoryMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(JasperMessage.class, JasperMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(KelpMessage.class, KelpMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(LagoonMessage.class, LagoonMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(MarbleMessage.class, MarbleMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(NimbusMessage.class, NimbusMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(OasisMessage.class, OasisMessageEncoder.INSTANCE);
        // LanguagePair is handled by LanguagePairEncoder, with sourceLanguage as tag 1 and
        // targetLanguage as tag 2.
        encoderConfig.registerEncoder(LanguagePair.class, LanguagePairEncoder.INSTANCE);
        encoderConfig.registerEncoder(PrismMessage.class, PrismMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(QuillMessage.class, QuillMessageEncoder.INSTANCE);
        // The EmptyMarker classes have no fields, yet each gets its own encoder, mixed in among
        // the message types. Registration is per class, so where a line sits among the others does
        // not change which encoder a class receives.
        encoderConfig.registerEncoder(EmptyMarkerEleven.class, EmptyMarkerElevenEncoder.INSTANCE);
        encoderConfig.registerEncoder(ReefMessage.class, ReefMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarkerThree.class, EmptyMarkerThreeEncoder.INSTANCE);
        encoderConfig.registerEncoder(SierraMessage.class, SierraMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarkerFour.class, EmptyMarkerFourEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarkerTwo.class, EmptyMarkerTwoEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarkerFive.class, EmptyMarkerFiveEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarkerSix.class, EmptyMarkerSixEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarkerSeven.class, EmptyMarkerSevenEncoder.INSTANCE);
        encoderConfig.registerEncoder(TundraMessage.class, TundraMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(UplandMessage.class, UplandMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(VortexMessage.class, VortexMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(WharfMessage.class, WharfMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(YarrowMessage.class, YarrowMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(ZephyrMessage.class, ZephyrMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(AmberMessage.class, AmberMessageEncoder.INSTANCE);
        // MetricValues goes to MetricValuesEncoder. Its getters carry ProtoField tags 1 to 6,
        // assigned in the order that start, end, upload, download, creation and delivery times are
        // read from TimingBuilder.
        encoderConfig.registerEncoder(MetricValues.class, MetricValuesEncoder.INSTANCE);
        encoderConfig.registerEncoder(BirchMessage.class, BirchMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(CedarMessage.class, CedarMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(DeltaMessage.class, DeltaMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(EbonyMessage.class, EbonyMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(FernMessage.class, FernMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(GraniteMessage.class, GraniteMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(HeatherMessage.class, HeatherMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(IndigoMessage.class, IndigoMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(JuniperMessage.class, JuniperMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(KnollMessage.class, KnollMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(LinenMessage.class, LinenMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(MapleMessage.class, MapleMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(NickelMessage.class, NickelMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(OnyxMessage.class, OnyxMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(PineMessage.class, PineMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(QuarryMessage.class, QuarryMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(RavenMessage.class, RavenMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(SaffronMessage.class, SaffronMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(TopazMessage.class, TopazMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(UmberMessage.class, UmberMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(VelvetMessage.class, VelvetMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(WalnutMessage.class, WalnutMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(YewMessage.class, YewMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(ZincMessage.class, ZincMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(AspenMessage.class, AspenMessageEncoder.INSTANCE);
        // ResultStatus uses ResultStatusEncoder, with result as tag 1 and ok as tag 2.
        encoderConfig.registerEncoder(ResultStatus.class, ResultStatusEncoder.INSTANCE);
        // MetricsReport uses MetricsReportEncoder, which describes numSamples, errorCode and
        // metricResults as tags 1, 2 and 3. Its errorCode tag differs from the tag 1 that
        // ErrorCodeEncoder2 uses for ErrorCodeHolder.
        encoderConfig.registerEncoder(MetricsReport.class, MetricsReportEncoder.INSTANCE);
        // MetricResult uses MetricResultEncoder, with metric as tag 1 and result as tag 2. The
        // field name result also appears in ResultStatusEncoder, but each descriptor belongs to
        // its own encoder.
        encoderConfig.registerEncoder(MetricResult.class, MetricResultEncoder.INSTANCE);
        encoderConfig.registerEncoder(BasaltMessage.class, BasaltMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(CoralMessage.class, CoralMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(DahliaMessage.class, DahliaMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(ElmMessage.class, ElmMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(FlintMessage.class, FlintMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(GarnetMessage.class, GarnetMessageEncoder.INSTANCE);
        // EmptyMarkerTwelve sits between message types here; like the other markers it is a
        // field-less class with an encoder of its own.
        encoderConfig.registerEncoder(EmptyMarkerTwelve.class, EmptyMarkerTwelveEncoder.INSTANCE);
        encoderConfig.registerEncoder(HazelMessage.class, HazelMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(IrisMessage.class, IrisMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(JadeMessage.class, JadeMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(KestrelMessage.class, KestrelMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(LotusMessage.class, LotusMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(MossMessage.class, MossMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(NovaMessage.class, NovaMessageEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarkerNine.class, EmptyMarkerNineEncoder.INSTANCE);
        encoderConfig.registerEncoder(EmptyMarkerEight.class, EmptyMarkerEightEncoder.INSTANCE);
        // Of the EmptyMarker classes, EmptyMarkerTen has no registration in this method; it
        // appears as a MetricValues constructor parameter type.
        encoderConfig.registerEncoder(EmptyMarkerOne.class, EmptyMarkerOneEncoder.INSTANCE);
    }
}
