/*
 * Shares through ShareSDK. share sends a fixed app promotion page to one named platform, while
 * shareWithBitmap opens a ShareDialog for a given picture with an extra favourite item. The
 * constructor initialises ShareSDK with the context, which must happen before any getPlatform
 * call. The context field is package-visible because CollectClickListener shows its toasts with
 * it.
 */
package com.dravevik.ju.global.utils.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;

import com.dravevik.ju.R;
import com.dravevik.ju.global.utils.dao.CollectDao;
import com.dravevik.ju.global.utils.dao.CollectDaoImpl;
import com.dravevik.ju.global.utils.dao.DbSession;
import com.dravevik.ju.global.utils.image.ImageUtils;
import com.dravevik.ju.global.utils.log.LogUtils;
import com.dravevik.ju.views.AppInitInfo;
import com.dravevik.ju.views.BaseActivity;

import java.io.File;

public class ShareHelper {
    Context context;

    public ShareHelper(Context context) {
        this.context = context;
        ShareSDK.initSDK(context);
    }

    public void share(String string) {
        Toast.makeText(context, "正在准备分享，请稍后...", Toast.LENGTH_SHORT).show();
        ShareParams shareParams = new ShareParams();
        String app_message = context.getResources().getString(R.string.app_name);
        String app_content = context.getResources().getString(R.string.share_app_info);
        shareParams.setTitle(app_message);
        shareParams.setText(app_content);
        shareParams.setUrl("http://203.0.113.1:8067/jufb/jubj_app_location.jsp");
        shareParams.setTitleUrl("http://203.0.113.1:8067/jufb/jubj_app_location.jsp");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);

        //指定APP在本地的icon路径（注意是本地路径，不能是网络路径）
        ImageUtils imageUtils = ImageUtils.getInstance();
        // The launcher icon is written to logo.jpg only once, because ShareSDK needs a local image
        // path. imagePath is joined without a separator, so it must end with one for the file to
        // land in the created directory.
        imageUtils.createDir(AppInitInfo.imagePath);
        String logoName = AppInitInfo.imagePath + "logo.jpg";
        File file = new File(logoName);
        if (!file.exists()) {
            Bitmap iconBitmap = imageUtils.drawableToBitmap(context.getResources().getDrawable(R.mipmap.ic_launcher));
            imageUtils.saveBitmap(iconBitmap, logoName);
        }
        LogUtils.log("图片文件是否存在:" + file.exists() + "--图片地址:" + logoName);
        shareParams.setImagePath(logoName);

        // string must be a ShareSDK platform name; the ShareActionListener receives this helper to
        // report the result.
        Platform plat = ShareSDK.getPlatform(string);
        plat.setPlatformActionListener(new ShareActionListener(this));
        // 执行图文分享
        plat.share(shareParams);
    }

    public void shareWithBitmap(String description, final String title, Bitmap image) {
        // The context must be a BaseActivity, since it supplies the database session that the
        // favourite item writes through.
        final BaseActivity baseActivity = ((BaseActivity) context);
        DbSession session = baseActivity.getDbSession();
        CollectDao dao = new CollectDaoImpl();
        final ImageUtils imageUtils = ImageUtils.getInstance();
        imageUtils.createDir(AppInitInfo.imagePath);
        String shareImage = AppInitInfo.imagePath + "share.jpg";
        // share.jpg is overwritten on each call, so the dialog always points at the latest
        // picture.
        imageUtils.saveBitmap(image, shareImage);
        ShareDialog.Builder builder = new
                ShareDialog.Builder()
                .setTitle(title)//标题
                .setText(description)//简介
                .setTitleUrl(title)
                .setComment(description)
                .setImagePath(shareImage)
                .setUrl(title);
        ShareDialog shareDialog = builder.build();
        Resources resources = context.getResources();
        Bitmap favouriteBitmap = BitmapFactory.decodeResource(resources, R.drawable.shoucang);
        String title_01 = resources.getString(R.string.share_title_01);
        // The same icon serves both item states, and the listener gets the original bitmap rather
        // than the saved file.
        shareDialog.addItem(favouriteBitmap, favouriteBitmap, title_01, new CollectClickListener(this, imageUtils, image, title, dao, session, description));
        shareDialog.show(context);
    }
}
