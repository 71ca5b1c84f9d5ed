package com.dalbetra.klinechart.request.bean;

// K chart market item; only named by KChartConcart, nothing fills it yet.
public class KChartBean {
}
