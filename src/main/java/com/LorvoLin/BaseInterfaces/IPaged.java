/*
 * Declares paging over a collection: a count, the current page and selection, next and previous
 * moves with presence checks, and load and dispose.
 */
package com.LorvoLin.BaseInterfaces;

public interface IPaged 
{
	void 	OnClick();	
	boolean IsNextPresent();	
	boolean IsPreviousPresent();	
	boolean IsSupportsPaging();	
	int 	GetCurrentPage();	
	Object 	GetCurrentSelectedObject();	
	void 	GotoNext();	
	void 	GotoPrevious();	
	int 	GetCount();	
	void 	Load();	
	void 	Dispose();	
	void 	UpdateValue();		
}
