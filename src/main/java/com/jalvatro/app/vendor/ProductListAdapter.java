/*
 * The adapter holds no list of its own: every count, item and row reads fragment.products at the
 * time of the call. A new list assigned there therefore shows after notifyDataSetChanged. A tap
 * stores the row position in fragment.selectedIndex before the picker starts, which is how the
 * fragment finds the product when the result returns.
 */
package com.jalvatro.app.vendor;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvatro.app.R;
import com.jalvatro.sdk.services.domain.Product;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * The product rows of HomeFragment (name, description, price in the product's currency), read
 * from the fragment's products list. Tapping a row chooses that product and opens the photo
 * picker; the fragment applies the choice when the picker returns (request code 1).
 */
class ProductListAdapter extends BaseAdapter {

    final HomeFragment fragment;

    ProductListAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so getItem and getView aren't reached before the products
        // arrive.
        return fragment.products == null ? 0 : fragment.products.size();
    }

    @Override
    public Product getItem(int i) {
        return fragment.products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_small, parent, false);
        }
        Product product = getItem(i);
        ((TextView) view.findViewById(R.id.vProductName)).setText(product.name);
        ((TextView) view.findViewById(R.id.vProductDescription)).setText(product.getDescription());
        ((TextView) view.findViewById(R.id.vProductPrice)).setText(fragment.getCurrencySymbol(product) + product.price);
        // Each call makes a fresh listener capturing this position, so a recycled row never keeps
        // the position of the product it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.selectedIndex = i;
                // The same picker settings as NewBookFragment's book buttons.
                Intent intent = new Intent(fragment.getActivity(), PhotoPickerActivity.class);
                intent.putExtra("MIN_COUNT", 2);
                intent.putExtra("MAX_COUNT", 4);
                intent.putExtra("SHOW_CAMERA", false);
                // Started from the fragment, so the result reaches the fragment's own
                // onActivityResult.
                fragment.startActivityForResult(intent, 1);
            }
        });
        return view;
    }
}
