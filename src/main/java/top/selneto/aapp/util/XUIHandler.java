/*
 * Queues a callback with its arguments onto an Android Handler and later runs it on that Handler's
 * thread. The Handler is built with the no-argument constructor, so it uses the Looper of the
 * thread that creates the instance.
 */
package top.selneto.aapp.util;

import android.os.Handler;
import android.os.Message;

class XUIHandler
{
	private static enum Type
	{
		/**
		 * Tags stored in msg.arg1; handleMessage compares against them to pick the callback type.
		 */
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
		public void handerRun(Object[] args)
		throws Throwable;
	}
	public static interface MessageDeal
	{
		public void handerMessages(Object object)
		throws Throwable;
	}


	protected Handler mHandler = new XHandler();

	public void run(Object[] values, Run run)
	{
		Message msg = mHandler.obtainMessage();
		msg.arg1 = Type.sendRun.value;
		// Index 0 holds the arguments and index 1 the callback; handleMessage reads them back by
		// these positions.
		msg.obj = new Object[]{values, run};
		mHandler.sendMessage(msg);
	}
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
				// A throwing callback is only printed, so one failure does not stop the Handler's
				// thread.
				e.printStackTrace();
			}
		}

		public XHandler()
		{
		}
	}
}
