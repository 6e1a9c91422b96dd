/*
 * Shows one article fetched from the server by id. start() passes the id as the "id" extra;
 * onCreate takes it from saved state if present, otherwise from the intent, and
 * onSaveInstanceState writes it back under the same key. loadArticle requests the article on an io
 * thread and handles the reply on the main thread, showing a loading indicator from subscription
 * until success or error. When the reply code is 200, the cover image is loaded with Glide, and
 * the title, view count and HTML body are bound.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.beldetec.jieyandaka.databinding.TextActivityBinding;
import com.google.gson.JsonObject;
import com.draromex.utillib.activity.BaseActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import network.ApiClient;
import network.ApiService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TextActivity extends BaseActivity {
    private TextActivityBinding binding;

    private String articleId;

    /**
     * The "id" key must match the one read in onCreate and written in onSaveInstanceState.
     */
    public static void start(Context context, String articleId) {
        Intent intent = new Intent(context, TextActivity.class);
        intent.putExtra("id", articleId);
        context.startActivity(intent);
    }

    private void loadArticle(String id) {
        ApiClient.getInstance().getRetrofit().create(ApiService.class)
                .getArticle(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    // Loading is dismissed first, so a reply whose code is not 200 just leaves the
                    // views empty with no message.
                    public void onArticleLoaded(JsonObject jsonObject) {
                        dismissLoading();
                        //成功
                        if (jsonObject.get("code").getAsInt() == 200) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            String id = data.get("id").getAsString();
                            String title = data.get("title").getAsString();
                            String content = data.get("content").getAsString();
                            String cover = data.get("cover").getAsString();
                            String view = data.get("view").getAsString();
                            long time = data.get("created_at").getAsLong();

                            //绑定数据
                            Glide.with(TextActivity.this).load(cover).into(binding.ivCover);
                            binding.tvTitle.setText(title);
                            binding.tvViews.setText(view + "人观看");
                            // The content string is rendered directly as HTML with a null base
                            // URL.
                            binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Also dismisses loading so the indicator does not stay up after a network
                        // failure.
                        dismissLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        onArticleLoaded(o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown as soon as the request is subscribed, before any reply
                        // arrives.
                        disposables.add(d);
                        showLoading();
                    }
                });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TextActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // On recreation the saved id wins; the intent extra is used only when nothing was saved.
        if (savedInstanceState != null) {
            articleId = savedInstanceState.getString("id");
        }
        if (articleId == null) {
            articleId = getIntent().getStringExtra("id");
        }

        // JavaScript is switched on before loadArticle so it applies to the article HTML when it
        // is loaded.
        binding.webView.getSettings().setJavaScriptEnabled(true);

        loadArticle(articleId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back when the activity is recreated.
        outState.putString("id", articleId);
    }
}
