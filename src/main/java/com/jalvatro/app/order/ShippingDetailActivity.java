/*
 * Shows the shipping history for the order number in the order_number extra. onCreate binds views,
 * then, only for a non-empty number, shows a Loading dialog and requests tracking records from the
 * app service through TrackingInfoCallback. StateAdapter reads the shared trackingInfos list and
 * draws each record as a timeline row.
 */
package com.jalvatro.app.order;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvatro.app.App;
import com.jalvatro.app.R;
import com.jalvatro.sdk.services.domain.TrackingInfo;

import java.util.ArrayList;
import java.util.List;

public class ShippingDetailActivity extends AppCompatActivity {

    @Bind(R.id.tracking_name)
    TextView trackingName;
    @Bind(R.id.state_order_name)
    TextView orderName;
    @Bind(R.id.product_state_list)
    ListView stateList;

    /**
     * Shared by the activity and StateAdapter; it starts empty, so the adapter reports zero rows
     * at first.
     */
    List<TrackingInfo> trackingInfos = new ArrayList<>();

    private String getOrderNumber() {
        return getIntent().getStringExtra("order_number");
    }

    private void loadTrackingInfo(String orderNumber) {
        final ProgressDialog progressDialog = ProgressDialog.show(this, null, "Loading");
        App.getInstance().getService().getTrackingInfo(orderNumber, new TrackingInfoCallback(this, progressDialog)).showLoading(false).start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_detail);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        final String orderNumber = getOrderNumber();
        // A missing or empty order number skips loading and leaves the list empty.
        if (!TextUtils.isEmpty(orderNumber)) {
            loadTrackingInfo(orderNumber);
        }
    }

    class StateAdapter extends BaseAdapter {

        public TrackingInfo getTrackingInfo(int position) {
            return trackingInfos.get(position);
        }

        @Override
        public int getCount() {
            return trackingInfos == null ? 0 : trackingInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return getTrackingInfo(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row is inflated and its holder stored as the tag only when
            // convertView is null; otherwise the tagged holder is reused, which is why both
            // branches below reset every visibility.
            View view = convertView;
            ViewHolder holder = null;
            if (view == null) {
                view = View.inflate(ShippingDetailActivity.this, R.layout.item_state_list, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            TrackingInfo info = getTrackingInfo(position);

            holder.mContext.setText(info.getContext());
            holder.mTime.setText(info.getTime());

            // The first record gets the large circle_tag marker and hides the line above it; the
            // last hides the line below. With three records, row 0 shows only the lower line, row
            // 1 both, row 2 only the upper; a single record shows neither.
            if (position == 0) {
                holder.mStateBtn.setBackgroundResource(R.drawable.circle_tag);
                holder.mFirstLine.setVisibility(View.INVISIBLE);
            } else {
                holder.mStateBtn.setBackgroundResource(R.drawable.small_circle);
                holder.mFirstLine.setVisibility(View.VISIBLE);
            }
            if (position == trackingInfos.size() - 1) {
                holder.mSecondLine.setVisibility(View.INVISIBLE);
            } else {
                holder.mSecondLine.setVisibility(View.VISIBLE);
            }

            return view;
        }

        class ViewHolder {
            @Bind(R.id.item_context)
            TextView mContext;
            @Bind(R.id.item_time)
            TextView mTime;
            @Bind(R.id.item_state)
            ImageView mStateBtn;
            @Bind(R.id.first__line)
            View mFirstLine;
            @Bind(R.id.second__line)
            View mSecondLine;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
