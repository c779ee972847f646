package top.selneto.aapp;

public final class R$style {
        public static final int AppTheme = 2131034112;
}
