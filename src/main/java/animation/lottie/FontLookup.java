package animation.lottie;

import android.graphics.Typeface;

/**
 * Every method here throws, so no instance ever resolves or loads a font.
 */
public class FontLookup {

  // Not implemented here: always throws a NullPointerException.
  public String resolveFontPath(String fontName) {
    throw null;
  }

  // Not implemented here: always throws a NullPointerException.
  public Typeface loadTypeface(String fontPath) {
    throw null;
  }

}
