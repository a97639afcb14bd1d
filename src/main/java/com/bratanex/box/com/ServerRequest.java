package com.bratanex.box.com;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue and image loader for the whole application.
 */
public class ServerRequest {

    /** Tag of the news body requests, so that a pending one can be cancelled. */
    public static final String REQUEST_BREAKING_NEWS_BODY = "request_breaking_news_body";

    /** Number of decoded images kept in memory by the image loader. */
    private static final int IMAGE_CACHE_SIZE = 40;

    private static ServerRequest instance;

    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private ServerRequest(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache = new LruCache<>(IMAGE_CACHE_SIZE);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static synchronized ServerRequest getInstance(Context context) {
        if (instance == null) {
            instance = new ServerRequest(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
