/*
 * Shows the SMS-mode account shortcuts as list rows, one per MyAccountModel, with each row's icon
 * and title taken from its model. A click on a row sends that row's current adapter position to
 * the MyAccountCallBack set through setOnMyAccountClickListener, so the listener must be set
 * before any row can be clicked.
 */
package com.nornerix.microbanking.internetIsNotConnected.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.databinding.SmsModeAccounttypeSampleLayoutBinding;
import com.nornerix.microbanking.internetIsNotConnected.model.MyAccountModel;

import java.util.List;

/** SMS mode's my-account shortcuts (balance inquiry, mini statement, cheque request). */
public class MyAccountAdapter extends RecyclerView.Adapter<MyAccountAdapter.MyViewHolder> {
    Context context;
    List<MyAccountModel> myAccountModels;
    MyAccountCallBack myAccountCallBack;

    public MyAccountAdapter(Context context, List<MyAccountModel> myAccountModels) {
        this.context = context;
        // The list is kept by reference, not copied, so changes the caller makes to it show up
        // only after a matching notify call.
        this.myAccountModels = myAccountModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(SmsModeAccounttypeSampleLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.myAccountIcon.setImageResource(myAccountModels.get(position).getDrawableRes());
        holder.binding.myAccountTitle.setText(myAccountModels.get(position).getTitle());
        // A new listener is set on each bind, replacing the one from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured in onBindViewHolder, so it
                // stays right after items move; it can be NO_POSITION (-1), for instance once the
                // item is removed, and the callback receives that value as is.
                myAccountCallBack.myAccountOnClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return myAccountModels.size();
    }

    public void setOnMyAccountClickListener(MyAccountCallBack myAccountCallBack) {
        this.myAccountCallBack = myAccountCallBack;
    }

    public interface MyAccountCallBack {
        void myAccountOnClick(int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        SmsModeAccounttypeSampleLayoutBinding binding;

        MyViewHolder(SmsModeAccounttypeSampleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
