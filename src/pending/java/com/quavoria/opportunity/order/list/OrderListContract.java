package com.quavoria.opportunity.order.list;

import com.quavoria.opportunity.data.BaseOrder;

import java.util.List;

/**
 * Order lists: all open orders (by province, city and order type) and the user's own published or
 * taken orders (by status), a page at a time. The presenter loads; the view shows.
 */
public interface OrderListContract {

    interface View {
        void showLoadingIndicator(boolean loading);

        void showError(String errorDesc);

        void showOrders(List<BaseOrder> orders);

        /** count: how many of them need the user's attention. */
        void showMyPublishOrders(List<BaseOrder> orders, int count);

        void showMyTakeOrders(List<BaseOrder> orders, int count);
    }

    interface Presenter {
        void loadOrders(Integer provinceId, Integer cityId, Integer orderType, int page);

        void loadMyPublishOrders(String status, int page);

        void loadMyTakeOrders(String status, int page);

        void onDestroy();
    }
}
