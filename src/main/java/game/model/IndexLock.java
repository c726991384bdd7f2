/*
 * Pairs an index with a LimitedValue duration in public mutable fields; toString shows both.
 */
package game.model;

import game.model.common.LimitedValue;

public class IndexLock {

	public int index;
	public LimitedValue duration;

	public IndexLock(int index, LimitedValue duration){
		this.index = index;
		this.duration = duration;
	}

	public String toString(){
		return "Index: " + index + ", Duration: " + duration.getData();
	}

}
