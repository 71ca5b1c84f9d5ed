package com.dalbetra.klinechart.request.bean;

// K chart line item; only named by KChartConcart, nothing fills it yet.
public class KLineBean {
}
