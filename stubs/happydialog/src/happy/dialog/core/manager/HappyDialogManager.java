// Stand-in for happy.dialog (an unknown outside dialog library that MainActivity asks to show its
// dialog when the main screen opens). It cannot be had, so this plain stand-in shows nothing.
package happy.dialog.core.manager;

import android.app.Activity;

public class HappyDialogManager {
    public static void showHappyDialog(Activity activity) {
    }
}
