package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * One column of the region picker. A tap picks the row and shows its regions in the next column.
 */
public class RegionAdapter extends BaseQuickAdapter<RegionBean, BaseViewHolder> {
    /**
     * This is the row tapped in this column, or null after show(). convert compares it by
     * identity.
     */
    RegionBean mSelected;
    private final RegionAdapter mNext;

    public RegionAdapter(RegionAdapter next) {
        super(R.layout.item_region, null);
        mNext = next;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked bean itself is kept because convert highlights by reference. An equal
                // but different bean would not be highlighted.
                mSelected = getData().get(position);
                // All rows are redrawn so the old pick loses its colour and the new one gains it.
                notifyDataSetChanged();
                if (mNext != null) {
                    // A region without children gives null here, and that clears the next column.
                    mNext.show(mSelected.getChildren());
                }
            }
        });
    }

    /** Shows the regions with none picked, and empties the columns after this one. */
    public void show(List<RegionBean> regions) {
        mSelected = null;
        setNewData(regions);
        if (mNext != null) {
            // This recurses down the chain, so a new province list also clears the cities and the
            // counties.
            mNext.show(null);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getName());
        name.setTextColor(ContextCompat.getColor(name.getContext(), item == mSelected ? R.color.x_blue : R.color.x_black));
    }
}
