/*
 * Immutable description of an image asset: its pixel size, id, file name and directory name, all
 * fixed in the constructor and exposed only through getters.
 */
package animation.lottie;

public class LottieImageAsset {
  private final int width;
  private final int height;
  private final String id;
  private final String fileName;
  private final String dirName;

  public LottieImageAsset(int width, int height, String id, String fileName, String dirName) {
    this.width = width;
    this.height = height;
    this.id = id;
    this.fileName = fileName;
    this.dirName = dirName;
  }

  public String getDirName() {
    return dirName;
  }

  public int getWidth() {
    return width;
  }

  public String getFileName() {
    return fileName;
  }

  public String getId() {
    return id;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Only width, height and id appear; fileName and dirName are left out of the text.
   */
  @Override public String toString() {
    return "LottieImageAsset{" +
        "width=" + width +
        ", height=" + height +
        ", id='" + id + '\'' +
        '}';
  }
}
