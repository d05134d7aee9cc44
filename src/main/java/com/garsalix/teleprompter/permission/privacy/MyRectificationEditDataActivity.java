/*
 * Lets the user view and edit their profile: nickname and avatar come from the user service, and
 * gender and birthday are changed through a bottom dialog and a linked year/month/day picker. On
 * start, initView fires the service loads, whose callbacks fill the item views and the "Gender"
 * and "Birthday" prefs, and then builds the date lists. An edit first writes the pref (and the
 * gender field), then sends the value through saveProfileField. On success that shows the new
 * text; on failure it rolls the pref back from the item text, which has not changed yet. Closing
 * the screen notifies the launcher's static callback.
 */
package com.garsalix.teleprompter.permission.privacy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.elvivik.allcommon.util.PrefUtils;
import com.garsalix.teleprompter.permission.PermissionHelper;
import com.garsalix.teleprompter.util.ImageUtils;
import com.garsalix.teleprompter.util.LogUtils;
import com.garsalix.teleprompter.util.VersionUtil;
import com.garsalix.teleprompter.util.UriPathResolver;
import com.hd.rectificationlib.user.UserService;
import com.hd.rectificationlib.base.BaseActivity;
import com.hd.rectificationlib.config.ConfigStore;
import com.hd.rectificationlib.config.RectificationConfig;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.util.ClickGuard;
import com.hd.rectificationlib.util.CircleImageView;
import com.hd.rectificationlib.view.LoadingDialog;
import com.hd.rectificationlib.view.RectificationCommItemView;
import com.lannovo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class MyRectificationEditDataActivity extends BaseActivity {
    /**
     * Current gender code. 1 is shown as 男 and 2 as 女. It decides which dialog option is
     * highlighted and is kept in step with the Gender pref.
     */
    private int gender = 1;

    private CircleImageView avatarView;
    private ImageView arrowView;
    private RectificationCommItemView nicknameItem, genderItem, birthdayItem;

    /**
     * Parallel lists for the picker. years[i] is a year string, months[i] holds that year's month
     * strings, and days[i][j] holds the day strings of month j in year i, so one index triple from
     * the picker addresses one date. They are filled by initDateOptions.
     */
    private List<String> years = new ArrayList<>();
    private List<List<String>> months = new ArrayList<>();
    private List<List<List<String>>> days = new ArrayList<>();

    /**
     * Returns value unchanged when it already has targetLength characters; otherwise it prefixes
     * targetLength - 1 zeros. With targetLength 2 and the one- or two-digit strings of the date
     * lists, "7" becomes "07" and "12" stays "12".
     */
    @NotNull
    private String padWithZeros(@NotNull String value, int targetLength) {
        if (value.length() == targetLength) return value;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < targetLength - 1; i++) {
            builder.append("0");
        }
        builder.append(value);
        return builder.toString();
    }

    /**
     * Builds a new service bound to this activity. Its callbacks copy loaded data into the item
     * views, and basic info also goes into the Gender and Birthday prefs and the gender field.
     */
    @Contract(" -> new")
    private @NotNull UserService createRectificationHelper() {
        return new UserService(this, new UserService.InfoCallback() {
            @Override
            public void onUserInfo(UserInfoApi.UserInfo userInfo) {
                nicknameItem.setItem_right(userInfo.getNickname());
                avatarView.setImageURL(userInfo.getHead_portrait());
            }

            @Override
            public void onBasicInfo(PersonalInfo.BasicInfo basicInfo) {
                PrefUtils.putInt2("Gender", basicInfo.getGender());
                PrefUtils.putString2("Birthday", basicInfo.getBirthday());
                gender = basicInfo.getGender();
                // Any gender code other than 1 is shown as 女.
                genderItem.setItem_right(basicInfo.getGender() == 1 ? "男" : "女");
                birthdayItem.setItem_right(basicInfo.getBirthday());
            }
        });
    }

    /**
     * Gregorian rule: a year is common unless it is divisible by 4, and century years are common
     * unless divisible by 400. So 1900 is common (28-day February) and 2000 is leap (29).
     */
    private boolean isCommonYear(int year) {
        return ((year % 4 != 0) || ((year % 100 == 0) && (year % 400 != 0)));
    }

    /**
     * Appends one entry per year from 1900 to the current year in Shanghai time, without clearing
     * the lists. The current year stops at the current month and that month stops at today, so no
     * future date is offered. For example, on 15 March the last year has months 1 to 3, and month
     * 3 has days 1 to 15.
     */
    private void initDateOptions() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        for (int y = 1900; y <= currentYear; y++) {
            years.add(String.valueOf(y));

            int maxMonth = (y == currentYear) ? currentMonth : 12;
            List<String> singleYearMonths = new ArrayList<>();
            List<List<String>> singleYearDays = new ArrayList<>();

            for (int m = 1; m <= maxMonth; m++) {
                singleYearMonths.add(String.valueOf(m));

                List<Integer> month31 = Arrays.asList(1, 3, 5, 7, 8, 10, 12);
                List<Integer> month30 = Arrays.asList(4, 6, 9, 11);

                int maxDay;
                if ((y == currentYear) && (m == currentMonth)) {
                    maxDay = currentDayOfMonth;
                } else if (month31.contains(m)) {
                    maxDay = 31;
                } else if (month30.contains(m)) {
                    maxDay = 30;
                } else {
                    // February, the only month not in the 31- or 30-day lists.
                    maxDay = isCommonYear(y) ? 28 : 29;
                }

                List<String> singleMonthDays = new ArrayList<>();
                for (int d = 1; d <= maxDay; d++) {
                    singleMonthDays.add(String.valueOf(d));
                }
                singleYearDays.add(singleMonthDays);
            }
            months.add(singleYearMonths);
            days.add(singleYearDays);
        }
    }

    /**
     * Maps the picker's year, month and day indices back to strings through the same lists and
     * joins them as yyyy-MM-dd, with a two-digit month and day. Indices (0, 1, 27) give
     * "1900-02-28".
     */
    private void onBirthdayPicked(int year, int month, int day, View view) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(years.get(year));
        buffer.append("-");
        buffer.append(padWithZeros(months.get(year).get(month), 2));
        buffer.append("-");
        buffer.append(padWithZeros(days.get(year).get(month).get(day), 2));

        LogUtils.debug("MyRectificationEditData", buffer.toString());

        String birthday = buffer.toString();
        PrefUtils.putString2("Birthday", birthday);
        // The pref is written before the server call and is restored from the item text if the
        // update fails.
        saveProfileField("birthday", birthday, birthday, birthdayItem);
    }

    /**
     * Skips leading '0' characters so saved text like "07" matches the list entry "7". A string of
     * only zeros is returned whole, and an empty string stays empty.
     */
    @NotNull
    private String removeLeadingZeros(@NotNull String value) {
        char[] ch = value.toCharArray();
        int firstNonZeroIndex = 0;
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] != '0') {
                firstNonZeroIndex = i;
                break;
            }
        }
        return value.substring(firstNonZeroIndex);
    }

    /**
     * Opens the date picker preselected on the saved birthday when the item text maps to a date in
     * the lists; otherwise it preselects the last entry, which is today.
     */
    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Beijing"), Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        String value = birthdayItem.getRightText();

        int sy, sm, sd;
        // Default selection is the last year, its last month and that month's last day, i.e.
        // today. This needs initDateOptions to have filled the lists first.
        sy = years.size() - 1;
        sm = months.get(sy).size() - 1;
        sd = days.get(sy).get(sm).size() - 1;
        LogUtils.debug("MyRectificationEditData", sy + " " + sm + " " + sd);
        LogUtils.debug("MyRectificationEditData", years.get(sy) + " " + months.get(sy) + " " + days.get(sy).get(sm));

        if (!value.isEmpty()) {
            // Expects the yyyy-MM-dd text written by onBirthdayPicked or loaded from basic info.
            // "1990-05-08" is looked up as "1990", "5" and "8".
            String[] ymd = value.split("-");
            LogUtils.debug("MyRectificationEditData", Arrays.toString(ymd));

            // Preselect the saved birthday only when every part of it is found
            int yearIndex = years.indexOf(removeLeadingZeros(ymd[0]));
            if (yearIndex != -1) {
                int monthIndex = months.get(yearIndex).indexOf(removeLeadingZeros(ymd[1]));
                if (monthIndex != -1) {
                    int dayIndex = days.get(yearIndex).get(monthIndex).indexOf(removeLeadingZeros(ymd[2]));
                    if (dayIndex != -1) {
                        sd = dayIndex;
                        sy = yearIndex;
                        sm = monthIndex;
                    }
                }
            }
        }
        LogUtils.debug("MyRectificationEditData", sy + " " + sm + " " + sd);
        LogUtils.debug("MyRectificationEditData", years.get(sy) + " " + months.get(sy) + " " + days.get(sy).get(sm));

        //条件选择器
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOption = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
                (options1, option2, options3, v) -> onBirthdayPicked(options1, option2, options3, v));
        pvOption.setCyclic(false, false, false);
        pvOption.setCancelText("取消");
        pvOption.setSubmitText("确定");
        pvOption.setTitleText("选择出生日期");
        pvOption.setOutSideCancelable(true);
        pvOption.setLabels("年", "月", "日");
        pvOption.setTitleBgColor(getResources().getColor(R.color.white));
        pvOption.setBgColor(getResources().getColor(android.R.color.white));
        // These indices are valid for the linked lists given to setPicker below, because they are
        // either the found indices or the last ones.
        pvOption.setSelectOptions(sy, sm, sd);
        pvOption.setItemVisibleCount(5);
        com.bigkoo.pickerview.view.OptionsPickerView<String> pv = pvOption.build();
        // Linked data: the month column shows months[year index] and the day column shows
        // days[year][month], so the current year offers only the months up to now.
        pv.setPicker(years, months, days);
        pv.show();
    }

    /**
     * Shows a full-width dialog at the bottom of the screen with male, female and cancel options,
     * highlighting the current gender.
     */
    private void showGenderDialog() {
        LoadingDialog dialog = new LoadingDialog(this, R.style.dialog_loading);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_gender, null);

        TextView man = view.findViewById(R.id.tv_man);
        man.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The field and the pref change before the server replies; saveProfileField's
                // failure path restores both from the item text.
                gender = 1;
                PrefUtils.putInt2("Gender", gender);
                // The server gets the code as a string, while the item shows the label.
                saveProfileField("gender", "1", "男", genderItem);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView woman = view.findViewById(R.id.tv_woman);
        woman.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                gender = 2;
                PrefUtils.putInt2("Gender", gender);
                saveProfileField("gender", "2", "女", genderItem);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView cancel = view.findViewById(com.dalrivio.lite.R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.setContentView(view);

        // The current choice is colored blue and the other one grey.
        man.setTextColor(gender == 1 ? Color.parseColor("#0091FF") : Color.parseColor("#333333"));
        woman.setTextColor(gender == 2 ? Color.parseColor("#0091FF") : Color.parseColor("#333333"));

        dialog.show();
        //使得窗口扩大满屏
        Window dialogWindow = dialog.getWindow();
        // Window attributes are changed after show: the dialog is anchored to the bottom and its
        // width is set to the full display width in pixels.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        p.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Sends one profile field to the server through a new service instance. name selects the
     * field, value is what is sent, and display is the text shown on success. On failure the item
     * view still holds its old text, which is used to restore the gender field and Gender pref
     * (anything but 女 becomes 1) or the Birthday pref, and then a toast is shown. Other names get
     * only the toast.
     */
    public final void saveProfileField(final String name, final String value, final String display, final RectificationCommItemView view) {
        createRectificationHelper().updateUserInfo(name, value, new UserService.SimpleCallback() {
            @Override
            public void onSucceed() {
                view.setItem_right(display);
            }

            @Override
            public void onFailure() {
                String old = view.getRightText();
                if ("gender".equals(name)) {
                    gender = "女".equals(old) ? 2 : 1;
                    PrefUtils.putInt2("Gender", gender);
                } else if ("birthday".equals(name)) {
                    PrefUtils.putString2("Birthday", old);
                }
                Toast.makeText(MyRectificationEditDataActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * After the activity is set to finish, runs the launcher's static completion callback; nothing
     * happens when none was set.
     */
    @Override
    public void finish() {
        super.finish();
        if (RectificationLauncher.callback != null) {
            RectificationLauncher.callback.onComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        avatarView = findViewById(com.pelvovik.R.id.iv_head);
        nicknameItem = findViewById(R.id.ev_nickname);
        genderItem = findViewById(R.id.ev_gender);
        birthdayItem = findViewById(R.id.ev_birthday);
        arrowView = findViewById(R.id.iv_arrow);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Three separate service instances each start one request, and their callbacks fill the
        // views and prefs whenever they arrive.
        createRectificationHelper().syncServerTime();
        createRectificationHelper().loadBasicInfo();
        createRectificationHelper().loadUserInfo();

        toolbar.setBackgroundColor(ConfigStore.getTitleColor());

        // Hint, avatar, nickname and arrow are shown only for phone-number login; other login
        // types see just gender and birthday.
        if (ConfigStore.getLoginType() != RectificationConfig.LoginType.PHONE_NUMBER) {
            View hintView = findViewById(R.id.tv_hint);
            hintView.setVisibility(View.GONE);
            avatarView.setVisibility(View.GONE);
            nicknameItem.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
        }

        nicknameItem.setItemRightHide(true);

        // Builds the picker data that showBirthdayPicker reads.
        initDateOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the picked image. It is decoded and turned into a file path: saved to
        // Pictures on Android 10 and later, or resolved from the URI before that. The path goes to
        // fetchDownloadUrl, whose URL becomes the avatar. Any exception, including one from a null
        // intent, ends in a toast.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1)) {
            Bitmap bitmap = null;

            try {
                Uri uri = data.getData();
                bitmap = ImageUtils.decodeBitmapFromUri(this, uri);

                String path;
                if ((VersionUtil.isAndroidQOrLater())) {
                    path = ImageUtils.saveBitmapToPictures(this, bitmap);
                } else {
                    path = UriPathResolver.getPath(this, uri);
                }

                int srcWidth = bitmap.getWidth();
                int srcHeight = bitmap.getHeight();

                createRectificationHelper().fetchDownloadUrl(path, new UserService.DownloadCallback() {
                    @Override
                    public void onDownloadUrl(String url) {
                        avatarView.setImageURL(url);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, "请选择正确文件", Toast.LENGTH_SHORT).show();
            } finally {
                // The bitmap is recycled once the request has been started, whether or not an
                // exception occurred.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Lets the layout extend behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to PermissionHelper after the base class handles them.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void onViewClick(View view) {
        // Clicks that ClickGuard does not allow are ignored.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }

        int id = view.getId();
        // Dispatches the close, gender and birthday ids; other ids do nothing.
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.ev_gender) {
            showGenderDialog();
        } else if (id == R.id.ev_birthday) {
            showBirthdayPicker();
        }
    }
}
