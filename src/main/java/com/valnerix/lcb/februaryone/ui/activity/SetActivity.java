/*
 * Lets a logged-in user edit avatar, nickname, gender and introduction, and writes them back to
 * the local UserInfo table. loadUserInfo fills the form and sets loggedIn only when the current
 * user's login flag is "1", and every editing action checks that flag. Choosing an avatar runs a
 * chain: a storage permission check or request, a gallery pick returning with IMAGE_PICK, a crop
 * returning with IMAGE_CUT, and then saving the bitmap to a file whose path goes into avatarPath.
 * saveProfile copies the form and that path into the same UserInfo object and updates it through
 * the DAO before closing.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.gen.UserInfoDao;
import com.makeramen.roundedimageview.RoundedImageView;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.util.ImageSaver;
import com.valnerix.lcb.februaryone.util.AppUtils;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.ui.dialog.DialogGender;

public class SetActivity extends AppCompatActivity {
    @BindView(R.id.s_head)
    RoundedImageView sHead;
    @BindView(R.id.s_put_sex)
    TextView sPutSex;
    @BindView(R.id.l_put_nick)
    EditText lPutNick;
    @BindView(R.id.l_put_introduce)
    EditText lPutIntroduce;
    @BindView(R.id.a_save)
    TextView aSave;
    private Activity activity;
    private UserInfo userInfo;
    /**
     * Set only by loadUserInfo. It gates saving, the gender dialog and the avatar chain.
     */
    private boolean loggedIn = false;
    private UserInfoDao userInfoDao;
    /**
     * Null until a crop is saved. While it is null, saveProfile leaves the stored avatar as it
     * was.
     */
    private String avatarPath;
    private Bitmap avatarBitmap;
    private Uri imageUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        activity = this;
        loadUserInfo();
    }

    private void loadUserInfo() {
        userInfoDao = MyApp.getInstance().getDaoSession().getUserInfoDao();
        userInfo = AppUtils.getCurrentUser();
        if (userInfo != null) {
            // A user whose flag is anything other than "1" gets a blank form and loggedIn stays
            // false. Unlike a missing user, no toast is shown.
            if (userInfo.getState().equals("1")) {
                loggedIn = true;
                String avatar = userInfo.getAvatar();
                if (avatar != null && !avatar.isEmpty()) {
                    sHead.setImageURI(Uri.parse(avatar));
                }
                lPutNick.setText(userInfo.getNick());
                sPutSex.setText(userInfo.getSex());
                lPutIntroduce.setText(userInfo.getIntroduce());
            }
        } else {
            AppUtils.showToast(activity, "未登录");
        }
    }

    @OnClick({R.id.go_back, 2131231009, R.id.a_save, 2131231006, 2131231011})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.s_put_sex:
                //性别 弹窗
                showGenderDialog();
                break;
            case R.id.a_save:
                //保存
                saveProfile();
                break;
            case R.id.s_head:
                //头像
                pickAvatar();
                break;
            case R.id.go_back:
                //返回
                finish();
                break;
        }
    }

    /**
     * Writes the current text of all three inputs, changed or not, into the UserInfo object read
     * in loadUserInfo. The DAO update then stores that same object.
     */
    private void saveProfile() {
        if (loggedIn) {
            userInfo.setSex(sPutSex.getText().toString());
            userInfo.setNick(lPutNick.getText().toString());
            userInfo.setIntroduce(lPutIntroduce.getText().toString());
            if (avatarPath != null) {
                userInfo.setAvatar(avatarPath);
            }
            //更新到数据库
            userInfoDao.update(userInfo);
            //睡眠0.5秒
            try {
                // Pauses the calling thread for 500 ms before closing. An interrupt skips finish,
                // and the screen stays open.
                Thread.sleep(500);
                finish();
            } catch (InterruptedException ie) {
            }
        } else {
            AppUtils.showToast(activity, "未登录");
        }
    }


    /**
     * The gender label is read from the dialog only when it is dismissed. The choice is stored
     * only when the profile is saved.
     */
    private void showGenderDialog() {
        if (loggedIn) {
            DialogGender dialog = new DialogGender(activity);
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    sPutSex.setText(dialog.getSelectedGender());
                }
            });
        } else {
            AppUtils.showToast(activity, "未登录");
        }
    }

    private void pickAvatar() {
        if (loggedIn) {
            checkPermissionAndPick();
        } else {
            AppUtils.showToast(activity, "未登录");
        }
    }

    private void checkPermissionAndPick() {
        //如果是6.0 以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测写入和读取权限
            String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            //返回0， 有该权限 -1=无
            String readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
            //检测是否有权限
            int hasWritePermission = ContextCompat.checkSelfPermission(activity, permission);
            int hasReadPermission = ContextCompat.checkSelfPermission(activity, readPermission);
            if (!(hasWritePermission == PackageManager.PERMISSION_GRANTED && hasReadPermission == PackageManager.PERMISSION_GRANTED)) {
                //无权限 ,申请
                activity.requestPermissions(new String[]{permission, readPermission}, 1);
                return;
            }
        }
        openGallery();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the gallery only if every requested permission was granted. The first denied one
        // produces a toast naming it and ends the chain.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    AppUtils.showToast(activity, permissions[i] + "的权限申请失败，请自己手动设置");
                    return;
                }
            }
            //两个权限都成功了！
            openGallery();
        }
    }

    /**
     * Codes for the two activity results. Code 1 is used separately for the permission request.
     */
    private static final int IMAGE_PICK = 2;
    private static final int IMAGE_CUT = 3;

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so leaving the picker or the cropper simply
        // ends the chain.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_PICK:
                    Uri originUri = data.getData();
                    cropImage(originUri);
                    break;
                case IMAGE_CUT:
                    saveCroppedAvatar(data);
                    break;
            }
        }
    }

    /**
     * Asks an external crop activity for a 1:1 image scaled to 100 by 100 and returned inline.
     * With return-data set, the bitmap comes back in the result extras under "data", where
     * saveCroppedAvatar reads it.
     */
    private void cropImage(Uri uri) {
        //裁剪图片
        if (uri != null) {
            imageUri = uri;
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(uri, "image/*");
            //允许裁剪
            cropIntent.putExtra("crop", "true");
            //调整宽高比例
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //输出大小
            cropIntent.putExtra("outputX", 100);
            cropIntent.putExtra("outputY", 100);
            //是否回传
            cropIntent.putExtra("return-data", true);
            //把裁剪完的图片 通过回调返回
            startActivityForResult(cropIntent, IMAGE_CUT);
        } else {
            AppUtils.showToast(activity, "图片地址错误");
        }
    }

    private void saveCroppedAvatar(Intent data) {
        //保存裁剪图片
        Bundle bundle = data.getExtras();
        // A result without extras is ignored. The bitmap is saved under a fixed file name, so
        // every new crop uses the same name. The returned path is used for the preview and kept
        // for saveProfile.
        if (bundle != null) {
            avatarBitmap = bundle.getParcelable("data");
            String imageName = "february.jpg";
            avatarPath = ImageSaver.saveImage(activity, imageName, avatarBitmap);
            sHead.setImageURI(Uri.parse(avatarPath));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }
}
