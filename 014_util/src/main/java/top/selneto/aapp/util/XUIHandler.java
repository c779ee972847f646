package top.selneto.aapp.util;

import android.os.Handler;
import android.os.Message;

class XUIHandler
{
	private static enum Type
	{
		sendRun(1), sendMessage(2);

		private Type(int value)
		{
			this.value = value;
		}
		private int value;
	}

	/*
	 发送任务
	 */
	public static interface Run
	{
		public void handerRun(Object object)
		throws Throwable;
	}
	public static interface MessageDeal
	{
		public void handerMessages(Object object)
		throws Throwable;
	}


	protected Handler mHandler = new XHandler();
	class XHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			try
			{
				if (msg.arg1 == Type.sendMessage.value) {
					((MessageDeal)((Object[])msg.obj)[1]).handerMessages((Object[])((Object[])msg.obj)[0]);  
				} else if(msg.arg1 == Type.sendRun.value) {
					((Run)((Object[])msg.obj)[1]).handerRun((Object[])((Object[])msg.obj)[0]);
				} 
				msg.obj = null;
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}
		}

		public XHandler()
		{
		}
	}
}
