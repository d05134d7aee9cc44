/*
 * Firebase ObjectEncoder that writes a timing summary held in an oO0OO0O into an
 * ObjectEncoderContext. The static block builds six FieldDescriptors once, at class load, and
 * keeps them in static fields: maxMs, minMs, avgMs, firstQuartileMs, medianMs and thirdQuartileMs,
 * with tags 1 to 6. encode then reads six getters of the value and adds each under its descriptor.
 * Callers use the shared instance OooO00o and never build descriptors themselves.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0o000 implements com.google.firebase.encoders.ObjectEncoder
{
    private static final FieldDescriptor OooO0Oo;
    private static final FieldDescriptor OooO0o0;
    /**
     * The singleton is created before the static block assigns the descriptors. This works because
     * the private constructor reads none of them, and no outside caller can reach encode until
     * class initialization has finished.
     */
    static final o0O0o000 OooO00o = new o0O0o000();
    private static final FieldDescriptor OooO0O0;
    private static final FieldDescriptor OooO0o;
    private static final FieldDescriptor OooO0OO;
    private static final FieldDescriptor OooO0oO;
    
    private o0O0o000() {
    }
    
    static {
        final FieldDescriptor.Builder maxMsField = FieldDescriptor.builder("maxMs");
        final FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        maxMsField.withProperty(builder.build());
        OooO0O0 = maxMsField.build();
        final FieldDescriptor.Builder minMsField = FieldDescriptor.builder("minMs");
        final FieldConfigBuilder builder2 = new FieldConfigBuilder();
        builder2.setTag(2);
        minMsField.withProperty(builder2.build());
        OooO0OO = minMsField.build();
        final FieldDescriptor.Builder avgMsField = FieldDescriptor.builder("avgMs");
        final FieldConfigBuilder builder3 = new FieldConfigBuilder();
        builder3.setTag(3);
        avgMsField.withProperty(builder3.build());
        OooO0Oo = avgMsField.build();
        final FieldDescriptor.Builder firstQuartileMsField = FieldDescriptor.builder("firstQuartileMs");
        final FieldConfigBuilder builder4 = new FieldConfigBuilder();
        builder4.setTag(4);
        firstQuartileMsField.withProperty(builder4.build());
        OooO0o0 = firstQuartileMsField.build();
        final FieldDescriptor.Builder medianMsField = FieldDescriptor.builder("medianMs");
        final FieldConfigBuilder builder5 = new FieldConfigBuilder();
        builder5.setTag(5);
        medianMsField.withProperty(builder5.build());
        OooO0o = medianMsField.build();
        final FieldDescriptor.Builder thirdQuartileMsField = FieldDescriptor.builder("thirdQuartileMs");
        final FieldConfigBuilder builder6 = new FieldConfigBuilder();
        builder6.setTag(6);
        thirdQuartileMsField.withProperty(builder6.build());
        OooO0oO = thirdQuartileMsField.build();
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final oO0OO0O metricValues = (oO0OO0O)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        // Getter names do not follow descriptor order: OooO0OO supplies maxMs, OooO0o0 minMs,
        // OooO00o avgMs, OooO0O0 firstQuartileMs, OooO0Oo medianMs and OooO0o thirdQuartileMs.
        // Reordering these pairs would file values under the wrong names and tags.
        context.add(o0O0o000.OooO0O0, metricValues.OooO0OO());
        context.add(o0O0o000.OooO0OO, metricValues.OooO0o0());
        context.add(o0O0o000.OooO0Oo, metricValues.OooO00o());
        context.add(o0O0o000.OooO0o0, metricValues.OooO0O0());
        context.add(o0O0o000.OooO0o, metricValues.OooO0Oo());
        context.add(o0O0o000.OooO0oO, metricValues.OooO0o());
    }
}
