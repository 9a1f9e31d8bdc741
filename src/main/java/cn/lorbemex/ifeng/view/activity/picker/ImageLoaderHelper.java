package cn.lorbemex.ifeng.view.activity.picker;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * Builds the Universal Image Loader configuration of the app.
 */
public class ImageLoaderHelper {

    private static ImageLoaderHelper instance;
    private Context context;

    private ImageLoaderHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageLoaderHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderHelper(context);
        }
        return instance;
    }

    /**
     * Caches the images in the given folder on external storage, or in the app cache when that
     * folder cannot be written.
     */
    public ImageLoaderConfiguration getImageLoaderConfiguration(String dir) {
        return new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(context, dir)))
                .build();
    }
}
