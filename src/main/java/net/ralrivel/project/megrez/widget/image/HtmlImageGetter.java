/*
 * Supplies images for HTML rendered in a TextView, loading each one in the background with Glide.
 * getDrawable hands back an empty LevelListDrawable at once and starts the load. The load callback
 * then fills that same drawable with the bitmap, sizes it, and re-sets the TextView's text so the
 * image span is laid out again.
 */
package net.ralrivel.project.megrez.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class HtmlImageGetter implements Html.ImageGetter {
    /**
     * Scopes the Glide loads started in getDrawable.
     */
    Context context;
    TextView textView;

    // 传递TextView是为了最终获得的Drawble能让它重新绘制，使用Glide时我们获得的是异步加载
    public HtmlImageGetter(TextView textView, Context context) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        // The same object is returned now and filled in later by a callback, so the span built
        // from it shows the image once it arrives. Until then it has no levels and empty bounds,
        // so it takes no space.
        final LevelListDrawable levelDrawable = new LevelListDrawable();
        // A null or empty url starts no load, and that image stays blank.
        if(url==null||"".equals(url)){
            return levelDrawable;
        }

        // Only urls ending exactly in ".gif" take this branch, and only the bitmap returned by
        // gifDrawable.getFirstFrame() is shown.
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().into(
                    new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(GifDrawable gifDrawable,
                                      GlideAnimation<? super GifDrawable> anim) {
                            try {
                                if (gifDrawable != null) {
                                    Bitmap bmp = gifDrawable.getFirstFrame();
                                    // 之后把bmp转换成LevelListDrawable即可
                                    Drawable drawable = new BitmapDrawable(bmp);
                                    // The range 1 to 1 matches setLevel(1) below. Before this the
                                    // level is 0, which matches no entry, so nothing is drawn.
                                    levelDrawable.addLevel(1, 1, drawable);
                                    // The size is the bitmap's pixel size, unscaled; for example,
                                    // a 200x100 bitmap takes 200 by 100 pixels in the text.
                                    levelDrawable.setBounds(0, 0,
                                            bmp.getWidth(),bmp.getHeight() );
                                    levelDrawable.setLevel(1);
                                    // 更新TextView，重新加载图片
                                    textView.invalidate();// 用于通知该视图无效
                                    // Setting the same text again makes the TextView measure the
                                    // span with its new bounds. invalidate alone would only
                                    // redraw.
                                    textView.setText(textView.getText());
                                }
                            } catch (Throwable e) {
                                // On any failure the drawable stays empty and invisible.
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Any other url is decoded as a single still Bitmap.
            Glide.with(context).load(url).asBitmap().into(
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bmp,
                                      GlideAnimation<? super Bitmap> anim) {
                            try {
                                if (bmp != null) {
                                    Drawable drawable = new BitmapDrawable(bmp);
                                    levelDrawable.addLevel(1, 1, drawable);
                                    levelDrawable.setBounds(0, 0,
                                            bmp.getWidth(),bmp.getHeight());
                                    levelDrawable.setLevel(1);
                                    // 更新TextView，重新加载图片
                                    textView.invalidate();
                                    textView.setText(textView.getText());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        // This is returned before either load has finished.
        return levelDrawable;
    }
}
