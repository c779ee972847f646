/*
 * Opens the SQLite file at /sdcard/GKD.db when the activity is created, drops and recreates a
 * one-column table "test", adds two rows, updates them, shows all rows in a toast, then closes the
 * database.
 */
package top.selneto.aapp;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import top.selneto.aapp.database.XSQLiteDatabaseTools;
import top.selneto.aapp.database.ValueMapObj;
import top.selneto.aapp.database.ValueMapStr;
import top.selneto.aapp.util.XAppReflectUtils;

public class MainActivity extends Activity 
{
	//======================================================================================================================
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		adrt.ADRTLogCatReader.onContext(this, "com.aide.ui1");
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
		//反射符号类补全
		XAppReflectUtils.init(this);
		
	
		//测试sqlite
		XSQLiteDatabaseTools db = new XSQLiteDatabaseTools("/sdcard/GKD.db");
		
		// Any Throwable is only printed, so the steps below still run when the drop fails.
		try
		{
			db.deleteTable("test");
		}
		catch (java.lang.Throwable e)
		{
			e.printStackTrace();
		}
		
		
		try
		{
			// One definition string per column: column "a" with declared type NULL.
			String[] def = new String[]{"a NULL"};
			db.addTable("test", def);
		}
		catch (java.lang.Throwable e)
		{
			e.printStackTrace();
		}
		
		db.addLineObjVal("test", new ValueMapObj().p("a", "你搞快点"));
		// A string map holding null goes through the same insert as the object map above.
		db.addLineObjVal("test", new ValueMapStr().p("a", null));
		
		// The first map holds the text inserted above; the second holds a byte array.
		db.updateLineTry("test",  new ValueMapStr().p("a", "你搞快点"), new ValueMapObj().p("a", "rgb".getBytes()));
		
		
		// The toast shows the toString of whatever getAllLine returns.
		Toast.makeText(this.getApplicationContext(), db.getAllLine("test").toString(), Toast.LENGTH_LONG).show();
		
		
		//关闭数据库
		db.closeDatabase();
		
		
		
    }
	
	
}
