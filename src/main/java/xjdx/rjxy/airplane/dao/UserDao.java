/*
 * Declares storage operations for user accounts and customers: lookups by name, password or ID,
 * inserts, deletion, and a void listing of all users.
 */
package xjdx.rjxy.airplane.dao;

import xjdx.rjxy.airplane.po.Customer;
import xjdx.rjxy.airplane.po.User;

public interface UserDao {
    User selectByName(String name);
	
	int insertUser(User user);

	User selectByNameAndPwd(String name,String password);
	
	int DeleteUser(String name,String password);
	
	int insertcustomer(Customer ctmer);
	
	Customer selectcustomer(Customer ctmer);
	
	Customer selectcustomerbyid(String ctid);
	
	void selectalluser();

}
