package com.quavoria.network.data

/**
 * state defaults to 0, so the red dot stays hidden unless set. url applies only to types 2–5.
 */
data class MyPageButtonConfig(var title: String? = null,//    规则编码
                              var type: Int? = null,//    按钮类型：1-文字 2.链接（外链) 3-课程(内链) 4-金句(内链) 5.案例(内链) 
                              var state: Int = 0,// 标记红点（0：不显示 1：显示）
                              var url: String? = null)//type为2.3.4.5时 表示内链url （title点击排布）)
