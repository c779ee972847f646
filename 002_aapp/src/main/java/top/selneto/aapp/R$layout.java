package top.selneto.aapp;

final class layout {
    public static final int main=0x7f030000;
}
