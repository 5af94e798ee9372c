/*
 * Turns integer order codes into Chinese display labels: one method for an order's status, one for
 * its type. Both are static, keep no state and can be called in any order.
 */
package com.quavoria.data;

import org.jetbrains.annotations.NotNull;

public final class OpportunityAssistantInfoKt {

    @NotNull
    public static final String getOrderState(int orderStatus) {
        // The label stays empty when no case matches, so an unknown status code yields "" and not
        // null or an exception; callers should treat an empty label as unknown.
        String state = "";
        // Cases need compile-time OrderStatus constants, and each case breaks so none falls
        // through; for example ORDER_CANCEL yields 订单撤销.
        switch (orderStatus) {
            case OrderStatus.ORDER_CREATE: {
                state = "订单创建";
                break;
            }
            case OrderStatus.ORDER_PART_APPLICANTS: {
                state = "有人应征";
                break;
            }
            case OrderStatus.ORDER_FULL_APPLICANTS: {
                state = "应征满";
                break;
            }
            case OrderStatus.ORDER_FAILED: {
                state = "应征失败";
                break;
            }
            case OrderStatus.ORDER_ONGOING: {
                state = "订单进行中";
                break;
            }
            case OrderStatus.ORDER_FINISHED_UNEVALUATED: {
                state = "订单完成，未评论";
                break;
            }
            case OrderStatus.ORDER_FINISHED_EVALUATED: {
                state = "订单完成，已评论";
                break;
            }
            case OrderStatus.ORDER_CANCEL: {
                state = "订单撤销";
                break;
            }
            case OrderStatus.ORDER_DELETE: {
                state = "订单删除";
                break;
            }
        }
        return state;
    }

    @NotNull
    public static final String orderTypeName(int orderType) {
        // This uses the same empty-string fallback as getOrderState: a type code outside these six
        // OrderType cases gives "".
        String type = "";
        switch (orderType) {
            case OrderType.ENQUIRY_ORDER: {
                type = "异地查档";
                break;
            }
            case OrderType.CASE_AGENCY_ORDER: {
                type = "案件代理";
                break;
            }
            case OrderType.ASK_QUESTIONS_ORDER: {
                type = "请教";
                break;
            }
            case OrderType.OTHER_ORDER: {
                type = "案件协作";
                break;
            }
            case OrderType.LEGAL_ORDER: {
                type = "法务订单";
                break;
            }
            case OrderType.QUAVORIA_LEGAL_ORDER: {
                type = "无讼法务订单";
                break;
            }
        }
        return type;
    }
}
