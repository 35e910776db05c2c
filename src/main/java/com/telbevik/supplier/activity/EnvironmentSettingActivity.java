/*
 * Lists the environment entries from SharedPreferencesUtil.getEnvList() and lets the user pick
 * exactly one. Tapping a row's checkbox or its text marks only the entry whose text matches the
 * tapped view's tag, saves that text as the selection, writes the whole list back, redraws the
 * rows and calls AppUtil.restartApp(500). Rows read their text and checked state from the
 * adapter's list, and the click handlers change that same list in place. The toolbar's navigation
 * icon goes back.
 */
package com.telbevik.supplier.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.supplier.R;
import com.telbevik.supplier.bean.EnvBean;
import com.telbevik.supplier.utils.AppUtil;
import com.telbevik.supplier.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentSettingActivity extends BaseActivity implements View.OnClickListener {

    Toolbar toolBar;
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment_setting);
        // initView fills the toolbar and recycler view fields, so it must run before either is
        // used below, or those calls hit null fields.
        initView();

        //设置ToolBar
        toolBar.setNavigationIcon(R.mipmap.arrow_light_green_middle);

        // The activity is the listener, and onClick treats any click as a back press.
        toolBar.setNavigationOnClickListener(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A null bean, or a bean with null data, gives an adapter with an empty list (see the
        // adapter constructor).
        recyclerview.setAdapter(new EnvironmentSettingAdapter(SharedPreferencesUtil.getEnvList()));
    }


    private void initView() {
        toolBar = findViewById(R.id.toolbar);
        recyclerview = findViewById(R.id.recyclerview);

    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }


    class EnvironmentSettingAdapter extends RecyclerView.Adapter {
        /**
         * Starts as an empty list so getItemCount never sees null. When the bean has data, the
         * adapter holds that very list, and the click handlers set isChecked on its entries in
         * place.
         */
        private List<EnvBean.EnvDataBean> data = new ArrayList<>();

        public EnvironmentSettingAdapter(EnvBean envBean) {
            if (null != envBean && null != envBean.data) {
                this.data = envBean.data;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_environment_setting, parent, false);
            return new EnvironmentSettingViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EnvironmentSettingViewHolder myHolder = (EnvironmentSettingViewHolder) holder;
            myHolder.bind(position);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class EnvironmentSettingViewHolder extends RecyclerView.ViewHolder {

            CheckBox check_box;
            TextView env_text;

            public EnvironmentSettingViewHolder(@NonNull View itemView) {
                super(itemView);
                check_box = itemView.findViewById(R.id.check_box);
                env_text = itemView.findViewById(R.id.env_text);
                // The tag is the row's text, set in bind, so a click finds its entry by text
                // rather than by position. Example: entries "test" and "stage"; tapping the
                // "stage" row sets test.isChecked false and stage.isChecked true. Two entries with
                // the same text would both end up checked.
                check_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String itemViewTag = (String) view.getTag();
                        //一次只能选中一个为true
                        for (int i = 0; i < data.size(); i++) {
                            // A null tag matches nothing, so every entry is unchecked.
                            data.get(i).isChecked = itemViewTag != null && itemViewTag.equals(data.get(i).envText);
                        }
                        // The selection and the updated list are both saved before the redraw and
                        // the restart call.
                        SharedPreferencesUtil.setEnvSelected(itemViewTag);
                        SharedPreferencesUtil.saveEnvBean(new EnvBean(data));
                        notifyDataSetChanged();
                        //APP重启,刷新环境
                        AppUtil.restartApp(500);

                    }
                });
                // Runs the same steps as the checkbox handler, so tapping the text has the same
                // effect; a change to one handler must be made in the other.
                env_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String itemViewTag = (String) view.getTag();
                        //一次只能选中一个为true
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).isChecked = itemViewTag != null && itemViewTag.equals(data.get(i).envText);
                        }
                        SharedPreferencesUtil.setEnvSelected(itemViewTag);
                        SharedPreferencesUtil.saveEnvBean(new EnvBean(data));
                        notifyDataSetChanged();
                        //APP重启,刷新环境
                        AppUtil.restartApp(500);

                    }
                });

            }

            /**
             * Sets both tags to the entry text, which the click handlers rely on. After
             * notifyDataSetChanged, rebinding makes the checkboxes match the single checked entry.
             */
            public void bind(int position) {
                String itemContent = data.get(position).envText;
                env_text.setText(itemContent);
                check_box.setChecked(data.get(position).isChecked);
                check_box.setTag(itemContent);
                env_text.setTag(itemContent);
            }
        }
    }
}
