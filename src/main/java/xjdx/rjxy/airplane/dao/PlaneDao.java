/*
 * Declares the persistence operations for aircraft and flights. These cover lookup, insert and
 * delete of planes by type string, and add, conflict check, query and delete of flights, with most
 * operations returning int.
 */
package xjdx.rjxy.airplane.dao;

import xjdx.rjxy.airplane.po.Plane;
import xjdx.rjxy.airplane.po.PlaneOrder;

public interface PlaneDao {

	public Plane selectBytype(String type);
	
	public int insertPlane(Plane plane);
	
	public int addPlaneOrder(PlaneOrder planeOrder);
	
	public String queryPlaneOrder(Plane plane);
	
	public int deletePlane(String type);
	
	/**
	 * deletePlaneOrder is overloaded: it takes a type string here and an int id below.
	 */
	public int deletePlaneOrder(String type);
	
	public int querybytime(PlaneOrder planeOrder);
	
	public int querybytime(String departure,String destination);
	
	public int typereturnint(String type);
	
	public int addPlaneOrdercomflict(PlaneOrder pd);
	
	public int queryPlaneOrder(int id);
	
	public int deletePlaneOrder(int id);
	
	public void selectallplane();
	
	public void selectallplaneorder();
	

}
