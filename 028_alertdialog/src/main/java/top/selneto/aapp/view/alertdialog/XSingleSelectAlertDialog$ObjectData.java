package top.selneto.aapp.view.alertdialog;

class ObjectData {
	public Object i;
	public ObjectData() {}
	public ObjectData(Object i) {
		this.i = i;
	}
	public int toInt() {
		return (int)this.i;
	}
	public boolean toBoolean() {
		return (boolean)this.i;
	}
	
	@Override
	public boolean equals(Object i) {
		return i == null? this.i == null: i.equals(this.i);
	}
}
