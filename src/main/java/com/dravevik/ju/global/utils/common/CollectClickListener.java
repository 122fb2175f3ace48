/*
 * Saves the shared picture as a favourite when its dialog item is clicked, unless an entry with
 * the same title is already stored. The listener only holds the values that
 * ShareHelper.shareWithBitmap passes in. On click it writes the bitmap both to a JPEG file and, as
 * bytes, into a new database row, then reports the outcome with a toast through the helper's
 * context.
 */
package com.dravevik.ju.global.utils.common;

import android.graphics.Bitmap;
import android.view.View;

import com.dravevik.ju.R;
import com.dravevik.ju.global.utils.dao.CollectDao;
import com.dravevik.ju.global.utils.dao.DbSession;
import com.dravevik.ju.global.utils.db.model.CollectItem;
import com.dravevik.ju.global.utils.image.ImageUtils;
import com.dravevik.ju.views.AppInitInfo;
import com.dravevik.ju.views.uis.button.BaseClickListener;

import java.util.List;

class CollectClickListener extends BaseClickListener {
    final ShareHelper shareHelper;
    final ImageUtils imageUtils;
    final Bitmap image;
    final String title;
    final CollectDao dao;
    final DbSession session;
    final String description;

    CollectClickListener(ShareHelper shareHelper, ImageUtils imageUtils, Bitmap image, String title, CollectDao dao, DbSession session, String description) {
        this.shareHelper = shareHelper;
        this.imageUtils = imageUtils;
        this.image = image;
        this.title = title;
        this.dao = dao;
        this.session = session;
        this.description = description;
    }

    @Override
    protected void onClick(View v) {
        byte[] shareImageByte = imageUtils.bitmapToBytes(image);
        long date = System.currentTimeMillis();
        //获取标题md5作为文件名
        String fileName = CommonUtils.getInstance().md5(title);
        //判断是否已经收藏
        List<CollectItem> colls = dao.queryByTitle(session, title);
        int size = colls.size();
        if (size == 0) {
            //保存收藏图片并记录收藏时间
            imageUtils.createDir(AppInitInfo.collectPath);
            String imageName = AppInitInfo.collectPath + "/" + fileName + ".jpg";
            imageUtils.saveBitmap(image, imageName);
            CollectItem co = new CollectItem(null, title, description, shareImageByte, date);
            dao.insert(session, co);
            ToastUtils.show(shareHelper.context, R.string.success_collect);
        } else {
            ToastUtils.show(shareHelper.context, R.string.collect_added);
        }
    }
}
