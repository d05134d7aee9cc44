/*
 * Encodes an InferenceCommonLogEvent through the Firebase encoders API as six fields. The static
 * initializer builds one FieldDescriptor per field, each carrying a property with tags 1 through 6
 * in declaration order. The single INSTANCE's encode writes the event's values against these
 * descriptors into an ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class InferenceCommonLogEventEncoder implements ObjectEncoder {
  /**
   * INSTANCE is created before the static block assigns the descriptors. Its constructor reads
   * none of them, and encode cannot be reached until class initialization has finished.
   */
  static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

  private static final FieldDescriptor inferenceCommonLogEventDescriptor;
  private static final FieldDescriptor optionsDescriptor;
  private static final FieldDescriptor imageInfoDescriptor;
  private static final FieldDescriptor detectorOptionsDescriptor;
  private static final FieldDescriptor contourDetectedFacesDescriptor;
  private static final FieldDescriptor nonContourDetectedFacesDescriptor;

  static {
    // Each descriptor pairs a field name with a tag, and changing a tag changes how that field is
    // identified in the encoded output.
    FieldDescriptor.Builder builder1 = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldConfigBuilder proto1 = new FieldConfigBuilder();
    proto1.setTag(1);
    builder1.withProperty(proto1.build());
    inferenceCommonLogEventDescriptor = builder1.build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
    FieldConfigBuilder proto2 = new FieldConfigBuilder();
    proto2.setTag(2);
    builder2.withProperty(proto2.build());
    optionsDescriptor = builder2.build();
    FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
    FieldConfigBuilder proto3 = new FieldConfigBuilder();
    proto3.setTag(3);
    builder3.withProperty(proto3.build());
    imageInfoDescriptor = builder3.build();
    FieldDescriptor.Builder builder4 = FieldDescriptor.builder("detectorOptions");
    FieldConfigBuilder proto4 = new FieldConfigBuilder();
    proto4.setTag(4);
    builder4.withProperty(proto4.build());
    detectorOptionsDescriptor = builder4.build();
    FieldDescriptor.Builder builder5 = FieldDescriptor.builder("contourDetectedFaces");
    FieldConfigBuilder proto5 = new FieldConfigBuilder();
    proto5.setTag(5);
    builder5.withProperty(proto5.build());
    contourDetectedFacesDescriptor = builder5.build();
    FieldDescriptor.Builder builder6 = FieldDescriptor.builder("nonContourDetectedFaces");
    FieldConfigBuilder proto6 = new FieldConfigBuilder();
    proto6.setTag(6);
    builder6.withProperty(proto6.build());
    nonContourDetectedFacesDescriptor = builder6.build();
  }

  @Override
  public void encode(Object input, Object output) throws IOException {
    // Input or output of the wrong type fails here with ClassCastException, before any field is
    // written.
    InferenceCommonLogEvent value = (InferenceCommonLogEvent) input;
    ObjectEncoderContext out = (ObjectEncoderContext) output;
    out.add(inferenceCommonLogEventDescriptor, value.getInferenceCommonLogEvent());
    // Tag 2 is always written with a null value rather than with anything taken from the event.
    out.add(optionsDescriptor, null);
    out.add(imageInfoDescriptor, value.getImageInfo());
    out.add(detectorOptionsDescriptor, value.getDetectorOptions());
    // Contour and non-contour face values go out as separate fields under tags 5 and 6.
    out.add(contourDetectedFacesDescriptor, value.getContourDetectedFaces());
    out.add(nonContourDetectedFacesDescriptor, value.getNonContourDetectedFaces());
  }

  private InferenceCommonLogEventEncoder() {
  }
}
