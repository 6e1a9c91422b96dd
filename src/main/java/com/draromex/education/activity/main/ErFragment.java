/*
 * Shows a scrolling list of articles fetched from the network, each row with a rounded cover
 * image, a title and a view count, and opens the text screen for a row when it is tapped.
 * onViewCreated builds the adapter, layout manager and spacing decoration before calling loadList,
 * so the adapter field exists by the time the request's callback fills it. loadList queries the
 * API on an IO thread, turns each JSON entry into a Type1 on the main thread and hands the whole
 * list to the adapter. onItemClick reads the tapped row back from that same adapter.
 */
package com.draromex.education.activity.main;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.beldetec.jieyandaka.R;
import com.beldetec.jieyandaka.databinding.MainErFragmentBinding;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.education.activity.other.TextActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.entity.Type1;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import network.ApiClient;
import network.ApiService;

import util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ErFragment extends BaseFragment {

    /**
     * Holds the layout inflated in onCreateView; onViewCreated reaches the list view through it.
     */
    private MainErFragmentBinding binding;
    /**
     * Created in onViewCreated and shared by three parts: the row binding, the network callback
     * that sets its data, and the click handler that reads rows back.
     */
    private LAdapter adapter;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainErFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("AutoDispose")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int radius = ScreenUtil.dp2px(requireContext(), 5);
        // Center-crop runs before the corner rounding, so the corners are cut from the already
        // cropped image; one options object is reused for every row.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)));

        (adapter = new LAdapter(R.layout.main_er_item) {

            @Override
            public void onBind(@NonNull View view, Object item, int position) {
                // Each item is cast to Type1 without a check, so the adapter must only hold Type1
                // values, which is what loadList gives it.
                bindItem(view, (Type1) item, position);
            }

            public void bindItem(@NonNull View view, Type1 item, int position) {
                AppCompatImageView iv = view.findViewById(R.id.iv_image);
                MaterialTextView title = view.findViewById(R.id.tv_title);
                TextView tvView = view.findViewById(R.id.tv_view);

                // Glide shows the placeholder while the cover loads and the error image if the
                // load fails.
                Glide.with(requireContext())
                        .load(item.cover)
                        .apply(options)
                        .placeholder(R.mipmap.all_image_place)
                        .error(R.mipmap.all_image_error)
                        .into(iv);
                title.setText(item.title);
                // The view count is the raw string from the server followed by a fixed suffix,
                // with no number formatting.
                tvView.setText(item.view + "人观看");

            }
        }).setOnLItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        int spacing = ScreenUtil.dp2px(requireContext(), 15);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first row gets a top offset as well as a bottom one, so the gap above
                // the first row matches the gap between rows; rows 0 and 1, for example, are
                // separated by row 0's bottom offset alone.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

        // Loading starts only after the adapter is attached, because the success callback writes
        // straight into adapter.
        loadList();
    }

    @SuppressLint("AutoDispose")
    private void loadList() {
        // The three string arguments go to getArticles as given; the request runs on an IO thread
        // and results arrive on the main thread so the callbacks can touch views.
        ApiClient.getInstance().getRetrofit().create(ApiService.class)
                .getArticles("767", "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription joins the base class's disposables so it is cleared
                        // with them; the loading indicator appears as soon as the request is
                        // subscribed.
                        disposables.add(d);

                        showLoading();
                    }

                    // Not an Observer method; onNext forwards each response here. Any code other
                    // than 200 yields an empty list, so the adapter is cleared rather than keeping
                    // old rows. Each entry must carry all seven keys with non-null values, since
                    // every field is read unconditionally with getAsString.
                    public void onSuccess(@NonNull JsonObject jsonObject) {
                        dismissLoading();

                        int code = jsonObject.get("code").getAsInt();
                        List<Type1> list = new ArrayList<>();
                        if (code == 200) {
                            JsonArray array = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < array.size(); i++) {
                                JsonObject object = array.get(i).getAsJsonObject();
                                Type1 item = new Type1();
                                item.id = object.get("id").getAsString();
                                item.title = object.get("title").getAsString();
                                item.type = object.get("type").getAsString();
                                item.cover = object.get("cover").getAsString();
                                item.description = object.get("description").getAsString();
                                item.author = object.get("author").getAsString();
                                item.view = object.get("view").getAsString();

                                list.add(item);
                            }
                        }
                        adapter.setData(list);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        onSuccess(o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure only hides the indicator and shows a toast; the list keeps
                        // whatever it had and nothing retries.
                        dismissLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The adapter parameter is ignored; the row comes from the field instead, which is the adapter
     * the listener was set on. Ads are paused before TextActivity opens with the row's id.
     */
    private void onItemClick(LAdapter adapter, View view, int position) {
        AdManager.getInstance().pause();
        Type1 item = (Type1) this.adapter.getItem(position);
        TextActivity.start(requireContext(), item.id);
    }

}
