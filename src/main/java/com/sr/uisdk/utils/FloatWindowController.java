/*
 * Keeps one app-wide controller that moves a recording overlay between a small collapsed button
 * (floatWindow) and an expanded panel (mainWindow) with a full-screen shadow behind it, all added
 * through WindowManager. attach must run first: it reads the button size from resources, gets the
 * window manager and layout params, builds and shows the windows, then registers a
 * configuration-change receiver. currentView tracks which of the two main views is attached, and
 * showView swaps them. Recording, paused and progress values are cached in fields and pushed to
 * whichever windows exist, so values set before the windows are built still reach them. The tool
 * bar and paint windows are created on demand and dropped when their close callbacks fire.
 */
package com.sr.uisdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sr.core.ScreenRecordManager;
import com.sr.uisdk.R;
import com.sr.uisdk.api.SdkEntry2;
import com.sr.uisdk.widget.FloatPaintWindow;
import com.sr.uisdk.widget.FloatToolsWindow;
import com.sr.uisdk.widget.FloatWindow;
import com.sr.uisdk.widget.MainSRFloatWindow;
import com.sr.uisdk.widget.ShadowSRFloatWindow;

/**
 * 悬浮球控制类，负责管理视图添加删除，以及视图控制
 */
public class FloatWindowController {
    /**
     * 单利对象
     */
    private static FloatWindowController instance;
    /**
     * 当前Window管理类
     */
    private WindowManager windowManager;
    /**
     * 当前App上下文
     */
    private Context context;
    /**
     * 配置变化广播接收器
     */
    private ConfigReceiver configReceiver;
    /**
     * 遮罩小视图
     */
    private ShadowSRFloatWindow shadowWindow;
    /**
     * 当前显示的主控悬浮窗
     */
    private MainSRFloatWindow mainWindow;
    /**
     * 当前tool栏位页面
     */
    private FloatToolsWindow toolsWindow;
    /**
     * 当前显示的视图容器
     */
    private View currentView;
    /**
     * 当前悬浮窗状态
     */
    private boolean running = false;
    /**
     * 收起状态的小悬浮窗
     */
    private FloatWindow floatWindow;
    /**
     * 布局参数
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * 暂停状态
     */
    private boolean paused = false;
    /**
     * 录制状态
     */
    private boolean recording;
    /**
     * 录制时间轴进度，默认0
     */
    private int progress = 0;

    /**
     * 按钮高度
     */
    private int buttonHeight = 70;
    /**
     * 按钮宽度
     */
    private int buttonWidth = 50;
    /**
     * 画笔窗口
     */
    private FloatPaintWindow paintWindow;

    private FloatWindowController() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static FloatWindowController getInstance() {
        if (instance == null) {
            instance = new FloatWindowController();
        }
        return instance;
    }

    /**
     * Removes the tracked view at once before adding the new one, using the shared layoutParams,
     * so callers must set width, height, x and y first. With no window manager the view is only
     * recorded, not added.
     */
    private void showView(View view) {
        if (null != currentView && windowManager != null) {
            windowManager.removeViewImmediate(currentView);
            currentView = null;
        }
        currentView = view;
        if (windowManager != null) {
            windowManager.addView(view, layoutParams);
        }
    }

    /**
     * 切换工具
     */
    private void toggleToolsWindow() {

        // Built on first use; its close callback clears the field, so the next toggle builds a
        // fresh tool bar.
        if (toolsWindow == null) {
            toolsWindow = new FloatToolsWindow(context, new FloatToolsWindow.ToolsCallback() {
                @Override
                public void onShotChanged(boolean enabled) {
                    if (enabled) {
                        // A screenshot is taken only when the shot option turns on; turning it off
                        // does nothing here.
                        ScreenRecordManager.captureScreenshot(context, MediaFiles.newImageFilePath());
                    }
                }

                @Override
                public void onPaintChanged(boolean enabled) {
                    if (enabled) {
                        // Turning paint on toggles the paint window, so if it is already showing
                        // it is dismissed.
                        togglePaintWindow();
                    }
                }

                @Override
                public void close() {
                    toolsWindow = null;
                }
            });
        }
        if (toolsWindow.isShowing()) {
            toolsWindow.dismiss();
        } else {

            toolsWindow.show();
        }
    }

    /**
     * 注入窗口参数
     */
    private void initWindowParams(Context context) {
        // Keeps the application context rather than the passed context, so the controller does not
        // hold on to the caller's activity.
        this.context = context.getApplicationContext();
        if (windowManager == null) {
            windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        }

        // The params object is taken from Global once and then changed in place by each
        // positioning step, and the same object is handed to the panel and button constructors.
        if (layoutParams == null) {
            //获取全局参数
            layoutParams = Global.WIN_LAYOUT_PARAMS;
            Global.setDefaultParam(layoutParams);
            // Wrap-content is only a starting size; createWindows and the switching code overwrite
            // width and height before each view is shown.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

    }

    /**
     * 画笔
     */
    private void togglePaintWindow() {
        // Same lazy pattern as the tool bar: the close callback nulls the field so a later toggle
        // creates a new paint window.
        if (paintWindow == null) {
            paintWindow = new FloatPaintWindow(context, new FloatPaintWindow.CloseListener() {
                @Override
                public void close() {
                    paintWindow = null;
                }
            });
        }
        if (paintWindow.isShowing()) {
            paintWindow.dismiss();
        } else {

            paintWindow.show();
        }
    }

    /**
     * Each apply method pushes the cached value to whichever of the panel and the button is built;
     * createWindows calls all three after showing the button.
     */
    private void applyPaused() {
        if (mainWindow != null) {
            mainWindow.setPaused(paused);
        }
        if (floatWindow != null) {
            floatWindow.setPaused(paused);
        }
    }

    private void applyProgress() {
        if (mainWindow != null) {
            mainWindow.setProgress(progress);
        }
        if (floatWindow != null) {
            floatWindow.setProgress(progress);
        }
    }

    private void applyRecording() {
        if (mainWindow != null) {
            mainWindow.setRecording(recording);
        }
        if (floatWindow != null) {
            floatWindow.setRecording(recording);
        }
    }

    /**
     * Collapses the panel back to the edge button: the shadow is removed, the button is pinned to
     * the right edge and centred on the panel's vertical middle.
     */
    private void switchToFloatWindow() {
        if (shadowWindow != null) {
            windowManager.removeViewImmediate(shadowWindow);
        }
        //计算创建视图方位
        layoutParams.width = buttonWidth;
        layoutParams.height = buttonHeight;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        // Puts the button flush with the right edge of the full screen, e.g. a 1080-pixel-wide
        // display and a 50-pixel button give x = 1030.
        layoutParams.x  = dm.widthPixels - layoutParams.width;

        // Shifts y down by half the height difference, e.g. a 432-pixel panel and a 70-pixel
        // button add (432 - 70) / 2 = 181.
        layoutParams.y += (mainWindow.getHeight() - layoutParams.height) / 2;

        // The panel is removed directly and currentView cleared, so showView does not try to
        // remove it a second time.
        windowManager.removeViewImmediate(mainWindow);
        currentView = null;

        showView(floatWindow);
    }

    private void createWindows() {

        // Each window is built once and reused on later attach calls while its field is still set.
        if (shadowWindow == null) {
            shadowWindow = new ShadowSRFloatWindow(context.getApplicationContext(), new ShadowSRFloatWindow.ShadowCallback() {
                @Override
                public void onClick() {

                    switchToFloatWindow();
                }
            });
        }

        if (mainWindow == null) {
            mainWindow = new MainSRFloatWindow(context.getApplicationContext(), new MainSRFloatWindow.RecordCallback() {
                @Override
                public void onStartRecord() {
                    // While RecordHelper reports recording, a toast is shown instead of starting
                    // another capture.
                    if (RecordHelper.getInstance().isRecording()) {
                        Toast.makeText(context, context.getString(R.string.sr_record_prepareing), Toast.LENGTH_SHORT).show();
                    } else {
                        startCapture();
                    }
                }

                @Override
                public void onToolsClick() {
                    // The panel is collapsed first, then the tool bar is toggled over it.
                    onMenuClick();
                    toggleToolsWindow();
                }

                @Override
                public void onMenuClick() {

                    switchToFloatWindow();
                }
            }, layoutParams);
        }
        if (floatWindow == null) {
            floatWindow = new FloatWindow(context.getApplicationContext(), new FloatWindow.ClickCallback() {
                @Override
                public void onClick() {
                    //删除窗口
                    windowManager.removeViewImmediate(floatWindow);
                    currentView = null;

                    DisplayMetrics dm = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getRealMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    // The panel is 40% of the screen width, capped at 480 pixels: 1080 gives 432,
                    // while 1440 gives 576, which is capped to 480.
                    int clickWidth = Math.min((int) (screenWidth * .4f), 480);

                    layoutParams.width = clickWidth;
                    layoutParams.height = clickWidth;
                    layoutParams.x = screenWidth - clickWidth;
                    // Moves y up by half the size difference so the panel centres on the button,
                    // e.g. (432 - 70) / 2 = 181 pixels higher.
                    layoutParams.y = layoutParams.y - (layoutParams.height - buttonHeight) / 2;

                    // The shadow gets its own full-screen params instead of the shared object, and
                    // it is added before the panel is shown.
                    WindowManager.LayoutParams params = Global.createWindowParams();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    windowManager.addView(shadowWindow, params);

                    showView(mainWindow);
                }
            }, layoutParams);
        }
        // Initial button position: right edge, with its top one button height above the screen
        // middle, e.g. 1920 / 2 - 70 = 890.
        layoutParams.width = buttonWidth;
        layoutParams.height = buttonHeight;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        layoutParams.x  = dm.widthPixels - layoutParams.width;

        layoutParams.y = dm.heightPixels / 2 - layoutParams.height;
        showView(floatWindow);
        running = true;

        applyRecording();
        applyPaused();
        applyProgress();

    }

    /**
     * Progress is reset to zero right after starting, so the views' timeline starts from the
     * beginning.
     */
    private void startCapture() {
        SdkEntry2.startCapture(context);
        //重置进度
        setProgress(0);
    }

    /**
     * 删除当前悬浮窗并注销广播
     */
    public void destroy() {
        running = false;
        // The view currently shown is removed, together with the shadow when the panel is shown.
        if (windowManager != null && currentView != null) {
            // The shadow is attached only while the panel is showing, so it is removed only in
            // that case.
            if (currentView == mainWindow && shadowWindow != null) {
                windowManager.removeViewImmediate(shadowWindow);
            }
            windowManager.removeViewImmediate(currentView);
            currentView = null;
        }

        // Clearing these fields makes the next attach build a new panel and button; the shadow,
        // tool and paint windows are left as they are.
        floatWindow = null;
        mainWindow = null;
        if (configReceiver != null) {
            // A failed unregister is printed and ignored, and the receiver reference is cleared
            // either way.
            try {
                context.getApplicationContext().unregisterReceiver(configReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            configReceiver = null;
        }

    }


    /**
     * 悬浮窗是否运行中
     */
    public boolean isRunning() {
        return running;
    }

    public void hidePaintWindow() {
        if (paintWindow != null && paintWindow.isShowing()) {
            paintWindow.dismiss();
        }
    }

    /**
     * 设置暂停状态
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        applyPaused();
    }

    /**
     * 设置录制进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        applyProgress();
    }

    /**
     * 设置录制
     */
    public void setRecording(boolean recording) {
        this.recording = recording;
        applyRecording();

    }

    /**
     * 当前显示的不是小悬浮窗时切换回小悬浮窗
     */
    public void refreshFloatWindow() {
        // Does nothing unless the controller is running and the tracked view is not the button,
        // which means the panel is showing.
        if(!running||windowManager==null||currentView==null||floatWindow==currentView){
            return;
        }
        switchToFloatWindow();
    }


    /**
     * 配置悬浮球
     */
    public void attach(Context activity) {
        // Sizes are in pixels; the collapsed width adds the right padding to the button width, so
        // the window covers both.
        buttonHeight = activity.getResources().getDimensionPixelSize(R.dimen.float_button_height);
        buttonWidth = activity.getResources().getDimensionPixelSize(R.dimen.float_button_width) + activity.getResources().getDimensionPixelSize(R.dimen.sr_float_padding_right);
        // The window manager and params must exist before createWindows, which positions and adds
        // views with them.
        initWindowParams(activity);
        createWindows();
        running = true;
        configReceiver = new ConfigReceiver() {
            @Override
            public void onConfigChanged() {
                // Only the collapsed button is repositioned after a configuration change; an open
                // panel is left where it is.
                if(floatWindow!=null&&isRunning()){
                    if(currentView==floatWindow){
                        floatWindow.resetPosition();
                    }
                }
            }
        };
        // Registered on the application context, the same context destroy unregisters from.
        activity.getApplicationContext().registerReceiver(configReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
    }
}
