package com.quavoria.data;

import org.jetbrains.annotations.NotNull;

public final class OpportunityAssistantInfoKt {

    @NotNull
    public static final String getOrderState(int $this$orderState) {
        String state = "";
        switch ($this$orderState) {
            case 4096: {
                state = "订单创建";
                break;
            }
            case 4097: {
                state = "有人应征";
                break;
            }
            case 4098: {
                state = "应征满";
                break;
            }
            case 6000: {
                state = "应征失败";
                break;
            }
            case 8192: {
                state = "订单进行中";
                break;
            }
            case 12288: {
                state = "订单完成，未评论";
                break;
            }
            case 12289: {
                state = "订单完成，已评论";
                break;
            }
            case 16384: {
                state = "订单撤销";
                break;
            }
            case 20480: {
                state = "订单删除";
                break;
            }
        }
        return state;
    }

    @NotNull
    public static final String orderTypeName(int $this$orderTypeName) {
        String type = "";
        switch ($this$orderTypeName) {
            case 1: {
                type = "异地查档";
                break;
            }
            case 2: {
                type = "案件代理";
                break;
            }
            case 3: {
                type = "请教";
                break;
            }
            case 4: {
                type = "案件协作";
                break;
            }
            case 5: {
                type = "法务订单";
                break;
            }
            case 6: {
                type = "无讼法务订单";
                break;
            }
        }
        return type;
    }
}
