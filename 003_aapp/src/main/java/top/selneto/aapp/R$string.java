package top.selneto.aapp;

	final class string {
	
		public static final int app_name=2130968576;
		
		public static final int hello_world=2130968577;
	}
