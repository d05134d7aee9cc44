// Stand-in for VECore's caption listener (the closed VE SDK is not in the build): what
// CaptionScheduler hands the caption text, info and labels to.
package animation.lottie;

import com.vecore.models.internal.if_;

import java.util.List;

public interface CaptionListener {
    void emitText(String text);

    void finish();

    void setInfo(if_ info);

    void setLabels(List<String> labels);

    void addLabel(String label);
}
