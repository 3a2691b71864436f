package app.di;

/**
 * Base type of ViewModelCImpl. It adds no members, only the two interfaces.
 */
public abstract class ViewModelComponentBase implements H3.b_2.c_2, K3.a_2 { }
