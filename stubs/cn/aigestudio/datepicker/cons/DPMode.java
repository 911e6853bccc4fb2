package cn.aigestudio.datepicker.cons;

/**
 * Stand-in for aigestudio DatePicker's DPMode (no registry serves it): SINGLE reports each tapped
 * day at once.
 */
public enum DPMode {
    SINGLE
}
