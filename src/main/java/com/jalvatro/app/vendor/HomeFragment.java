/*
 * Shows a list of products when a network connection is found. It takes the list from a cached
 * JSON string when it can, and otherwise requests it from the app service. When a result comes
 * back from another activity and selectedIndex names a product, that product is logged to
 * analytics and made the app's current product. If photos came back with it, they are passed with
 * the product's id and sku to the Jalvatro SDK. onViewCreated drives both the load and the list
 * setup, and the analytics session follows onResume and onPause.
 */
package com.jalvatro.app.vendor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvatro.app.App;
import com.jalvatro.app.R;
import com.jalvatro.app.util.CacheUtil;
import com.jalvatro.sdk.JalvatroSDK;
import com.jalvatro.sdk.photos.Asset;
import com.jalvatro.sdk.services.domain.Product;
import com.jalvatro.sdk.services.domain.ProductWrapper;
import com.jalvatro.sdk.utils.NetWorkUtil;
import com.jalvatro.sdk.widget.CustomTypefaceTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends Fragment {

    @Bind(R.id.list)
    ListView listview;

    @Bind(R.id.no_connect)
    CustomTypefaceTextView noConnect;
    ProductListAdapter productAdapter;
    List<Product> products = new ArrayList<>();
    /**
     * While this is -1, onActivityResult skips all product handling.
     */
    int selectedIndex = -1;
    Gson gson = new Gson();

    /**
     * Any currency other than exactly "USD" gets the yen sign, and a null currency throws.
     */
    final String getCurrencySymbol(Product product) {
        return product.getCurrency().equals("USD") ? "$" : "¥";
    }

    private boolean isNetworkAvailable() {
        return NetWorkUtil.isNetworkAvailable(getActivity());
    }

    // Uses the cached product list if present, otherwise requests it
    private void loadProducts() {
        String productJson = CacheUtil.getString("Product");
        // TextUtils.isEmpty is true for both null and "", so a missing cache entry also leads to a
        // network request.
        if (TextUtils.isEmpty(productJson)) {
            fetchProducts();
        } else {
            ProductWrapper wrapper = gson.fromJson(productJson, ProductWrapper.class);
            // If Gson returns no wrapper, this is treated the same as an empty cache.
            if (wrapper == null) {
                fetchProducts();
            } else {
                products = wrapper.getDefaultValidProducts();
                // The list is reversed in place, so [A, B, C] is shown as C, B, A.
                Collections.reverse(products);
            }
        }
    }

    private void fetchProducts() {
        // The dialog is handed to the callback instead of being closed here, and the request is
        // told not to show its own loading indicator.
        ProgressDialog dialog = ProgressDialog.show(getActivity(), null, "Loading");

        App.getInstance().getService().retrieveProducts(new ProductsCallback(this, dialog)).showLoading(false).start(getActivity());
    }

    /**
     * Runs after loadProducts in onViewCreated, so a cached list is already in products when the
     * adapter is built.
     */
    private void setUpListView() {
        productAdapter = new ProductListAdapter(this);
        listview.setAdapter(productAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The index must be a valid position in products, because it is read again here.
        if (selectedIndex != -1) {
            Product product = products.get(selectedIndex);

            // UMeng Analysis
            if (product.getProductProperties().getSubType().equals("LAYFLAT88")) {
                MobclickAgent.onEvent(getActivity(), "product_picker_view_book_type_1");
            } else {
                MobclickAgent.onEvent(getActivity(), "product_picker_view_book_type_2");
            }

            // This runs before the result code is checked, so the product becomes current even
            // when the result is canceled.
            App.getInstance().setCurrentProduct(product);

            if (resultCode == Activity.RESULT_OK) {
                // Only request code 1 together with RESULT_OK goes on to launch the SDK.
                if (requestCode == 1) {
                    ArrayList<String> photos = null;
                    if (data != null) {
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    }

                    if (photos != null) {
                        ArrayList<Asset> assets = new ArrayList<>();

                        // Each path becomes an Asset with only originPath set, and the order of
                        // the paths is kept.
                        for (String url : photos) {
                            Asset asset = new Asset();
                            asset.originPath = url;
                            assets.add(asset);
                        }

                        // The flag is set only when photos actually came back, right before the
                        // launch.
                        App.getInstance().productSelected = true;
                        JalvatroSDK.launchJalvatro(getContext(),
                                assets, App.getInstance(), null, product.getId(), product.getSku());
                    }
                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_card, container, false);
        // Binding fills listview and noConnect before onViewCreated reads them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no network, neither the load nor the adapter setup happens, so the list stays
        // without an adapter.
        if (!isNetworkAvailable()) {
            noConnect.setVisibility(View.VISIBLE);
        } else {
            noConnect.setVisibility(View.GONE);
            loadProducts();
            setUpListView();
        }
    }
}
