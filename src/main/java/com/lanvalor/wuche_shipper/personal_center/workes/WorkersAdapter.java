/*
 * Builds the company member rows from PayeeBean records, reusing the payee record type. Each row
 * registers its phone icon, modify text and delete text as child clicks. The owning screen
 * therefore handles dialing, editing and deleting through the adapter's child click listener, by
 * row position.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.PayeeBean;

import java.util.List;

/**
 * Rows of the company members: name, role and phone, plus dial, modify and delete.
 */
public class WorkersAdapter extends BaseQuickAdapter<PayeeBean.RecordsBean, BaseViewHolder> {

    public WorkersAdapter(List<PayeeBean.RecordsBean> data) {
        super(R.layout.item_workers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayeeBean.RecordsBean item) {
        // Role codes 2 to 6 are the indexes 0 to 4 of R.array.workerRoles.
        String[] roles = helper.itemView.getResources().getStringArray(R.array.workerRoles);
        int index = item.getStaffType() - 2;
        helper.setText(R.id.tv_userName, item.getUserName());
        // A staff type whose index falls outside the array shows an empty role instead of
        // throwing; for example, staff type 1 gives index -1.
        helper.setText(R.id.tv_role, index >= 0 && index < roles.length ? roles[index] : "");
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.addOnClickListener(R.id.iv_phone);
        helper.addOnClickListener(R.id.tv_modify);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
