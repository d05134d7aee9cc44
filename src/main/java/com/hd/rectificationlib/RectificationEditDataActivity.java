/*
 * Shows a user profile screen with avatar, nickname, gender and birthday, and lets the user edit
 * them. Each server call goes through a new UserService from createProfileUpdater, whose info
 * callbacks write loaded values into the four views that initView binds. The gender and birthday
 * pickers both go through updateField, which sends one value to the server and shows another on
 * screen only after the call succeeds. The nickname dialog and the gallery avatar flow call their
 * own UserService methods. Avatar and nickname edits are offered only for phone-number logins, and
 * closing the screen notifies the configured action listener.
 */
package com.hd.rectificationlib;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.hd.rectificationlib.base.BaseActivity;
import com.hd.rectificationlib.config.ConfigStore;
import com.hd.rectificationlib.config.RectificationConfig;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.user.UserService;
import com.hd.rectificationlib.util.CircleImageView;
import com.hd.rectificationlib.util.ClickGuard;
import com.hd.rectificationlib.util.PermissionHelper;
import com.hd.rectificationlib.util.UriPathUtil;
import com.hd.rectificationlib.view.LoadingDialog;
import com.hd.rectificationlib.view.RectificationCommItemView;

public class RectificationEditDataActivity extends BaseActivity {
    /**
     * These views must be bound in initView before any UserService call, because the callbacks and
     * the success handlers write into them.
     */
    private CircleImageView avatarView;
    private RectificationCommItemView nameItem;
    private RectificationCommItemView genderItem;
    private RectificationCommItemView birthdayItem;

    /**
     * Builds a new UserService on every call. Its callbacks put the nickname and avatar URL from
     * user info, and the gender and birthday from basic info, into the matching rows.
     */
    private UserService createProfileUpdater() {
        return new UserService(this, new UserService.InfoCallback() {
            @Override
            public void onUserInfo(UserInfoApi.UserInfo info) {
                nameItem.setItem_right(info.getNickname());
                avatarView.setImageURL(info.getHead_portrait());
            }

            @Override
            public void onBasicInfo(PersonalInfo.BasicInfo info) {
                // Gender code 1 is shown as male and every other code as female, which matches the
                // codes 1 and 2 that showGenderDialog sends.
                genderItem.setItem_right(info.getGender() == 1 ? "男" : "女");
                birthdayItem.setItem_right(info.getBirthday());
            }
        });
    }

    private void showBirthdayDialog() {
        final LoadingDialog dialog = new LoadingDialog(this, R.style.Rectification_dialog_style_bottom);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_birthday, null);
        final DatePicker datePicker = dialogView.findViewById(R.id.date_picker);
        // The latest date the picker allows is now, so a future birthday can't be chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_save = dialogView.findViewById(R.id.tv_confirm);

        String value = birthdayItem.getRightText();
        // When the row is empty the picker keeps its default date. Otherwise the text must be
        // year-month-day split by '-', or parseInt or the array index throws.
        if (!value.isEmpty()) {
            String[] date = value.split("-");
            // DatePicker months count from 0, so the shown month is lowered by one here and raised
            // by one again on save.
            datePicker.init(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), null);
        }

        tv_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        tv_save.setOnClickListener((v) -> {
            dialog.dismiss();
            int year = datePicker.getYear();
            int month = datePicker.getMonth() + 1;
            int dayOfMonth = datePicker.getDayOfMonth();

            // Month and day are padded to two digits. For example, picker month index 2 becomes
            // month 3, written as 03, and day 9 becomes 09, so the saved value has the same form
            // that showBirthdayDialog parses.
            String apiValue = year + "-" + (month < 10 ? "0" + month : month) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
            // The same string is both sent and shown, because the birthday needs no display
            // mapping.
            updateField("birthday", apiValue, apiValue, birthdayItem);
        });
        dialog.setContentView(dialogView);
        dialog.show();
        Window window = dialog.getWindow();
        // The gravity is set after show(), and the window width is set to the full width of the
        // system display so the dialog sits as a sheet across the bottom.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(attributes);
    }

    private void showNameDialog() {
        final LoadingDialog dialog = new LoadingDialog(this, R.style.Rectification_dialog_style);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_name_rename, null);
        EditText et_rename = dialogView.findViewById(R.id.et_rename);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_save = dialogView.findViewById(R.id.tv_confirm);


        tv_cancel.setOnClickListener((v) -> dialog.dismiss());

        tv_save.setOnClickListener((v) -> {
            dialog.dismiss();
            // The nickname goes through its own updateNickname call, not through updateField. The
            // row is only updated if the server reports success, and a failure leaves the old name
            // shown.
            createProfileUpdater().updateNickname(et_rename.getText().toString(), new UserService.SimpleCallback() {
                @Override
                public void onSucceed() {
                    nameItem.setItem_right(et_rename.getText().toString());
                }

                @Override
                public void onFailure() {

                }
            });
        });
        dialog.setContentView(dialogView);
        dialog.show();

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog width is 85% of the system display width. For example, 1080 pixels gives
        // (int) 918.0, which is 918.
        attributes.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(attributes);
    }

    private void showGenderDialog() {
        final LoadingDialog dialog = new LoadingDialog(RectificationEditDataActivity.this, R.style.Rectification_dialog_style_bottom);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_gender, null);
        TextView tv_man = dialogView.findViewById(R.id.tv_man);
        TextView tv_woman = dialogView.findViewById(R.id.tv_woman);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);

        tv_man.setOnClickListener((v) -> {
            dialog.dismiss();
            // The server gets code "1" and the row shows the male label. The woman option below
            // sends "2" with the female label.
            updateField("gender", "1", "男", genderItem);
        });

        tv_woman.setOnClickListener((v) -> {
            dialog.dismiss();
            updateField("gender", "2", "女", genderItem);
        });

        tv_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.setContentView(dialogView);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(attributes);
    }

    public final void updateField(String field, String apiValue, String itemValue, RectificationCommItemView item) {
        // Sends apiValue under the given field name and shows itemValue only once the call
        // succeeds. The two can differ: gender sends "1" but shows its label. On failure the row
        // keeps its old text.
        createProfileUpdater().updateUserInfo(field, apiValue, new UserService.SimpleCallback() {

            @Override
            public void onSucceed() {
                item.setItem_right(itemValue);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() on every close, including the back icon in onViewClick.
        // It calls the static listener only when one is set.
        RectificationConfig.ActionListener actionListener = RectificationConfig.listener;
        if (actionListener != null) {
            actionListener.onAction();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_edit_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        avatarView = (CircleImageView) findViewById(R.id.iv_head);
        nameItem = (RectificationCommItemView) findViewById(R.id.civ_name);
        genderItem = (RectificationCommItemView) findViewById(R.id.civ_gender);
        birthdayItem = (RectificationCommItemView) findViewById(R.id.civ_birthday);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Each call builds its own UserService. The two loads fill the rows through the callbacks
        // in createProfileUpdater, so the views above must already be bound.
        createProfileUpdater().syncServerTime();
        createProfileUpdater().loadBasicInfo();
        createProfileUpdater().loadUserInfo();
        // The toolbar colour comes from ConfigStore, not from the layout.
        toolbar.setBackgroundColor(ConfigStore.getTitleColor());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bit = null;
        // Only a successful result for request code 1, the image pick started in onViewClick, is
        // handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    //此为相册的Url
                    Uri uri = data.getData();
                    String filePath;
                    //通过sdk版本处理接收到的路径
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //通过sdk4.4以上的方法生成路径
                        filePath = UriPathUtil.getPath(this, uri);

                    } else {
                        filePath = uri.getPath();
                    }
                    // The bitmap is decoded only to check that the chosen file is an image. The
                    // upload below is given the file path, so recycling the bitmap in finally
                    // doesn't affect it.
                    bit = BitmapFactory.decodeFile(filePath);
                    // fails for a file that is not an image, which is reported below
                    int w = bit.getWidth();
                    int h = bit.getHeight();

                    // Hands the local path to UserService. When a URL comes back, the avatar shows
                    // it, and on failure the old avatar stays.
                    createProfileUpdater().fetchDownloadUrl(filePath, new UserService.DownloadCallback() {
                        @Override
                        public void onFailure() {
                        }

                        @Override
                        public void onDownloadUrl(String avatarUrl) {
                            avatarView.setImageURL(avatarUrl);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "请选择正确文件", Toast.LENGTH_SHORT).show();
                } finally {
                    // The bitmap is freed whether or not the upload call was started. It stays
                    // null when decoding threw before being assigned.
                    if (bit != null) {
                        bit.recycle();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to PermissionHelper, which is also what asks for the
        // permission in onViewClick.
        PermissionHelper.INSTANCE.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void onViewClick(View view) {
        // Clicks that ClickGuard rejects are dropped, so no dialog or picker opens for them.
        if (ClickGuard.isClickAllowed()) {
            int id = view.getId();
            if (id == R.id.left_image) {
                finish();
            }
            if (id == R.id.civ_gender) {
                showGenderDialog();
            }
            if (id == R.id.civ_birthday) {
                showBirthdayDialog();
            }

            // For phone-number logins the avatar and the name can be edited. Any other login type
            // gets a toast for these two views instead.
            if (ConfigStore.getLoginType() == RectificationConfig.LoginType.PHONE_NUMBER) {
                if (id == R.id.iv_head) {
                    PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                    // The gallery picker opens only once storage permission is granted. Otherwise
                    // the permission is requested and the picker doesn't open on this click.
                    if (permissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/png", "image/jpeg"});

                        intent.setType("image/*");//设置MimeType为图片格式
                        // Request code 1 must match the check in onActivityResult.
                        startActivityForResult(intent,1);
                    } else {
                        permissionHelper.requestPermission(this);
                    }
                }
                if (id == R.id.civ_name) {
                    showNameDialog();
                }
            } else if (id == R.id.iv_head || id == R.id.civ_name) {
                // The toast says that third-party logins can't change the avatar or nickname.
                Toast.makeText(this, "第三方登录不支持修改头像或昵称", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
