/*
 * Builds PermissionExplainDialog instances from Android permission strings. Each known permission
 * maps to a Permission enum entry that holds its icons and string resource ids, and each entry is
 * turned into a PermissionExplainBean with resolved texts. createPermissionDialog handles any list
 * of permissions, using small icons and the caller's function text. createStorageDialog covers
 * only storage, using the big icon and the enum's own function text. Both funnel into
 * createDialog, which fills the dialog's Builder.
 */
package com.garsalix.teleprompter.permission;

import android.Manifest;
import android.content.Context;

import androidx.annotation.Nullable;

import com.pelvovik.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 根据权限列表生成dialog
 */
public class PermissionExplainDialogGenerator {

    /**
     * The setters are independent, so their order does not matter; build() stores the builder in
     * the new fragment's arguments.
     */
    private static PermissionExplainDialog createDialog(List<PermissionExplainBean> permissionList, String function, PermissionExplainDialog.ExplainClickListener listener){
        PermissionExplainDialog.Builder builder = new PermissionExplainDialog.Builder();

        builder.setData(permissionList);
        builder.setFunction(function);
        builder.setOnClickListener2(listener);
        return builder.build();
    }

    /**
     * 根据权限类型数组生成权限弹窗
     * @param context 上下文
     * @param permissions 权限类型
     * @param function 功能说明，TextView显示
     * @return Dialog
     */
    public static PermissionExplainDialog createPermissionDialog(@NotNull Context context, @NotNull String[] permissions, String function, PermissionExplainDialog.ExplainClickListener listener){
        // Input order is kept, unknown strings are dropped, and duplicates stay. For example,
        // {CAMERA, "x", CAMERA} gives two CAMREA entries. If no permission string is recognised,
        // the dialog still opens with an empty list.
        List<Permission> permissionList = new ArrayList<>();

        //将所有对应权限类型的实体类全部写入列表
        for(String p:permissions){
            Permission temp = Permission.getPermissionByType(p);
            if (temp!=null){
                permissionList.add(temp);
            }
        }

        List<PermissionExplainBean> permissionExplainBeanList = new ArrayList<>();

        //设置对应的名字，释义，icon
        for (Permission p:permissionList){
            // Lists use the small icon, and the name and explanation ids are resolved to strings
            // here with the given context.
            permissionExplainBeanList.add(
              new PermissionExplainBean(p.smallIcon, context.getString(p.permissionName),context.getString(p.permissionExplain) )
            );
        }


        return createDialog(permissionExplainBeanList,function,listener);
    }

    /**
     * 生成存储权限的说明弹窗
     */
    public static PermissionExplainDialog createStorageDialog(@NotNull Context context, PermissionExplainDialog.ExplainClickListener listener){
        // Uses the big icon, unlike createPermissionDialog.
        Permission p = Permission.STORAGE;
            //将权限转换成bean形式，然后显示
            PermissionExplainBean bean = new PermissionExplainBean(p.bigIcon, context.getString(p.permissionName),context.getString(p.permissionExplain));
        // Wraps the single entry in a one-element list, and takes the function text from the enum,
        // where an id of 0 gives "" and so hides the content view.
        return createDialog(Collections.singletonList(bean),p.getPermissionFunc(context), listener);
    }


    /**
     * Each entry ties one manifest permission string to a small icon, a big icon and the string
     * ids for its name, explanation and function text.
     */
    public enum Permission {
        STORAGE(  R.mipmap.permission_icon_storage,
            R.mipmap.permission_icon_big,
                R.string.permission_name_storage,
                R.string.permission_explain_storage,
                R.string.permission_function_storage,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
        CAMREA(R.mipmap.permission_icon_camera,
            R.mipmap.permission_icon_big,
                R.string.permission_name_camera,
                R.string.allcom_permission_camera_memo,
                R.string.add_work_permission_function_camera,
                Manifest.permission.CAMERA),
        RECORD(R.mipmap.permission_icon_record,
            R.mipmap.permission_icon_big,
                R.string.permission_name_recored,
                R.string.permission_explain_record,
                R.string.permission_function_record,
                Manifest.permission.RECORD_AUDIO),
        SUSPEN(R.mipmap.permission_icon_storage,
            R.mipmap.permission_icon_big,
                R.string.system_window_permission_title,
                R.string.permission_explain_window,
                R.string.permission_function_window,
                Manifest.permission.SYSTEM_ALERT_WINDOW);

        public final int smallIcon;// small icon
        public final int bigIcon; // big icon
        public final int permissionName; // permission name
        public final int permissionExplain; // permission explain
        /**
         * Package-private; outside code reads it through getPermissionFunc, which resolves it to
         * text.
         */
        final int permissionFunc; // permission function
        public final String permissionType; // permission type of String

        Permission(int smallIcon, int bigIcon,  int permissionName, int permissionExplain, int permissionFunc, String permissionType){
            this.smallIcon = smallIcon;
            this.bigIcon = bigIcon;
            this.permissionName = permissionName;
            this.permissionExplain = permissionExplain;
            this.permissionFunc = permissionFunc;
            this.permissionType = permissionType;
        }

        @Nullable
        public static Permission getPermissionByType(String type){
            Permission[] permissions = values();
            for (Permission p : permissions) {
                if (p.permissionType.equals(type)){
                    return p;
                }
            }
            return null;
        }

        @NotNull
        public String getPermissionFunc(@NotNull Context context){
            // An id of 0 means no function text and yields "" instead of a resource lookup.
            return permissionFunc==0?"":context.getString(permissionFunc);
        }

    }
}
