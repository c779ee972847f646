package top.selneto.aapp.util;

interface Run
{
	void handerRun(Object[] args);
}
